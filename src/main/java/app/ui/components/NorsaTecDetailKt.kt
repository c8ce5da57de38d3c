/*
 * Shows the detail of an Info entry in a full-screen lazy column holding one item.
 * NorsaTecDetailListContent builds that item from the arguments, the text scale of a
 * TextSizeViewModel (taken from Hilt unless passed in) and the current Android context.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Info
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel
import app.norsatec.NorsaTecState

@Composable
fun NorsaTecDetailScreen(
    info: Info?,
    navController: NavHostController,
    state: State<NorsaTecState>,
    sendComment: (CommentRequest) -> Unit,
    resetComment: (Boolean) -> Unit,
    model: TextSizeViewModel = hiltViewModel()
) {
    // Read when this composes and passed down as a plain Float value.
    val textScale = model.textScale
    // Read here because the LazyColumn content lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // The content is a method reference to a freshly built NorsaTecDetailListContent, so new
    // state reaches the list whenever this function recomposes.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = NorsaTecDetailListContent(
            info = info,
            navController = navController,
            textScale = textScale,
            textSizeState = state,
            sendComment = sendComment,
            resetComment = resetComment,
            context = context
        )::invoke
    )
}
