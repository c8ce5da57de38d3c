/*
 * Forwards the given flag to the view model's fullscreen state update, the same call
 * NewsFlagSetter makes.
 */
package app.newsscreen

import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel

fun NewsFlagTask(
    viewModel: NewsScreenViewModel,
    enabled: Boolean,
) {
    viewModel.updateStateFullscreen(enabled)
}
