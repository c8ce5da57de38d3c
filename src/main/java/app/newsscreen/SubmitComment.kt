/*
 * Posts a comment request through the view model's API service and copies the server's message and
 * success flag into the view model's state. If the call throws, it stores the exception message as
 * the error instead.
 */
package app.newsscreen

import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel

class SubmitComment(
    private val viewModel: NewsScreenViewModel,
    private val request: CommentRequest
) {
    suspend operator fun invoke() {
        try {
            val response = viewModel.repository.apiService.submitComment(request)
            if (response.isSuccessful) {
                // If the body or its message is null, toString() yields the text "null", and
                // commentSuccess is then null.
                viewModel._state.value = viewModel._state.value.copy(
                    commentMessage = response.body()?.message.toString(),
                    commentSuccess = response.body()?.success
                )
            } else {
                // A non-success response sets the same fields. Retrofit usually gives it a null
                // body, so commentMessage becomes "null".
                viewModel._state.value =
                    viewModel._state.value.copy(
                        commentMessage = response.body()?.message.toString(),
                        commentSuccess = response.body()?.success
                    )
            }
        } catch (e: Exception) {
            // Only error is set; the earlier comment fields keep their values.
            viewModel._state.value =
                viewModel._state.value.copy(error = e.localizedMessage)
        }

    }
}
