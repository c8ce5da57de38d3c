/*
 * Turns one untyped callback into a writer-screen action on the NorsaTec view model, chosen by the
 * kind given at construction. The payload is cast to what that kind needs. The work then runs in a
 * coroutine launched in the given scope, so invoke does not wait for it to finish.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NorsaTecActions(
    private val scope: CoroutineScope,
    private val viewModel: NorsaTecViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        // Kinds 0 and 2 both submit a comment. Kind 1 and every other value set the submitting
        // flag, so only two distinct actions exist here.
        when (kind) {
            0 -> {
                // A payload of the wrong type throws ClassCastException on the caller's thread
                // before launch is reached.
                val request = payload as CommentRequest
                scope.launch {
                    SubmitWriterComment(
                        viewModel = viewModel,
                        request = request,
                    )
                }
            }

            1 -> {
                val enabled = payload as Boolean
                scope.launch {
                    WriterFlagSetter(
                        viewModel = viewModel,
                        enabled = enabled,
                    )
                }
            }

            2 -> {
                val request = payload as CommentRequest
                scope.launch {
                    SubmitWriterComment(
                        viewModel = viewModel,
                        request = request,
                    )
                }
            }

            else -> {
                val enabled = payload as Boolean
                scope.launch {
                    WriterFlagSetter(
                        viewModel = viewModel,
                        enabled = enabled,
                    )
                }
            }
        }
    }
}
