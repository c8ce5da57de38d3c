/*
 * Packs one of two click behaviours into a single no-argument callable, chosen by type: submitting
 * a comment or opening a link. The five constructor slots are untyped and are cast to concrete
 * types only inside the chosen branch, so a slot holding the wrong kind of object fails with a
 * ClassCastException when the action is invoked, not when it is built. The link branch leaves
 * drawer and focus cleanup to CloseDrawerAndClearFocus, run in the supplied coroutine scope.
 */
package app.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClickAction(
    val target: Any, // Can be a Function1 (CommentRequest) -> Unit or a Link
    val source: Any, // Can be an Article object or a Context
    val primary: Any, // Can be a MutableState<String>, CoroutineScope
    val secondary: Any, // Can be a MutableState<String>, ScaffoldState
    val extra: Any, // Can be a MutableState<String>, FocusManager
    val type: Int // 0 sends a comment, any other value opens a link
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sendListener = target as Function1<CommentRequest, Unit>
                val article = source as Article
                val name = primary as MutableState<String>
                val comment = secondary as MutableState<String>
                val isCommentValidError = extra as MutableState<String>

                // Both values are trimmed before the check, so whitespace-only input counts as
                // empty; only the error state changes and nothing is sent.
                if (name.value.trim().length == 0 || comment.value.trim().length == 0) {
                    isCommentValidError.value = "L\u00fctfen t\u00fcm alanlar\u0131 doldurunuz."
                } else {
                    // The request carries the trimmed texts, not the raw field values, plus the
                    // article id converted to a string.
                    val commentRequest = CommentRequest(article.id.toString(), name.value.trim(), comment.value.trim())
                    sendListener(commentRequest)
                    // The inputs are cleared only after the listener returns, and the error state
                    // is left as it is.
                    name.value = ""
                    comment.value = ""
                }
            }
            else -> {
                val link = target as Link
                val context = source as Context
                val coroutineScope = primary as CoroutineScope
                val scaffoldState = secondary as ScaffoldState
                val focusManager = extra as FocusManager

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.link))
                context.startActivity(intent)
                // close() is a suspend call, so it needs the scope; the activity is started first
                // and the drawer closes afterwards.
                coroutineScope.launch(block = CloseDrawerAndClearFocus(scaffoldState, focusManager))
            }
        }
        return Unit
    }
}

/**
 * The drawer is closed before focus is cleared, because the lambda runs its statements in order.
 */
private fun CloseDrawerAndClearFocus(scaffoldState: ScaffoldState, focusManager: FocusManager): suspend CoroutineScope.() -> Unit = {
    scaffoldState.drawerState.close()
    focusManager.clearFocus()
}
