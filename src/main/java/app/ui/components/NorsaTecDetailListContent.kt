/*
 * Supplies the lazy list content for the detail screen: exactly one item, which builds a
 * NorsaTecDetailItem from the stored fields and invokes it with that item's scope.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Info
import app.norsatec.NorsaTecState

internal class NorsaTecDetailListContent(
    private val info: Info?,
    private val navController: NavHostController,
    private val textScale: Float,
    private val textSizeState: State<NorsaTecState>,
    private val sendComment: (CommentRequest) -> Unit,
    private val resetComment: (Boolean) -> Unit,
    private val context: Context
    ) {

    /**
     * info may be null and is passed on as it is; the item count does not depend on it.
     */
    operator fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            // Here, this is the item's LazyItemScope, which is handed to the built object.
            NorsaTecDetailItem(
                info = info,
                navController = navController,
                textScale = textScale,
                textSizeState = textSizeState,
                sendComment = sendComment,
                resetComment = resetComment,
                context = context
            )(this)
        }
    }
}
