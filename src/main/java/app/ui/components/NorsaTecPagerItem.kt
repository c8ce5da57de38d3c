/*
 * Holds an info list plus navigation, state and comment callbacks, and for a given page index
 * passes that entry to NorsaTecDetailScreen along with them.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.norsatec.NorsaTecState
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Info

// Yazar yazıları pager'ının tek sayfası: sayfada bir yazı varsa detay ekranını çizer.
class NorsaTecPagerItem(
    val infoList: List<Info>?,
    val navController: NavHostController,
    private val norsaTecState: State<NorsaTecState>,
    private val sendComment: (CommentRequest) -> Unit,
    private val resetState: (Boolean) -> Unit,
    ) {

    @Composable
    fun invoke(page: Int) {
        // A null infoList gives null and draws nothing; otherwise page must be a valid index,
        // since get throws IndexOutOfBoundsException for one outside the list.
        val item = infoList?.get(page)

        // resetState is handed on as resetComment.
        item?.let { info ->
            NorsaTecDetailScreen(
                info = info,
                navController = navController,
                state = norsaTecState,
                sendComment = sendComment,
                resetComment = resetState,
            )
        }
    }
}
