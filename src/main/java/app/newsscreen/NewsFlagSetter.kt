/*
 * Passes the given flag directly to the news screen view model's fullscreen state update.
 */
package app.newsscreen

import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel

fun NewsFlagSetter(
    viewModel: NewsScreenViewModel,
    enabled: Boolean,
) {
    viewModel.updateStateFullscreen(enabled)
}
