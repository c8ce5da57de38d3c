/*
 * Turns one untyped callback into one of the news screen actions, chosen by the integer kind fixed
 * at construction. Each call casts the payload to the type that kind expects. It then launches the
 * matching helper in the supplied scope, so invoke returns at once without waiting for the work.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewsScreenActions(
    private val scope: CoroutineScope,
    private val viewModel: NewsScreenViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        // Kinds 0 and 2 expect a CommentRequest, and both end in sendComment. Kind 1 and any other
        // value expect a Boolean fullscreen flag.
        when (kind) {
            0 -> {
                // A payload of the wrong type throws ClassCastException here, on the caller's
                // thread, before anything is launched.
                val request = payload as CommentRequest
                scope.launch {
                    SubmitNewsComment(
                        viewModel = viewModel,
                        request = request,
                    )
                }
            }

            1 -> {
                val enabled = payload as Boolean
                scope.launch {
                    NewsFlagSetter(
                        viewModel = viewModel,
                        enabled = enabled,
                    )
                }
            }

            2 -> {
                val request = payload as CommentRequest
                scope.launch {
                    SubmitNewsReply(
                        viewModel = viewModel,
                        request = request,
                    )
                }
            }

            else -> {
                val enabled = payload as Boolean
                scope.launch {
                    NewsFlagTask(
                        viewModel = viewModel,
                        enabled = enabled,
                    )
                }
            }
        }
    }
}
