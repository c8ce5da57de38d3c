/*
 * Chooses the indicator by kind: 0 gives DotIndicator, and any other value gives NumberIndicator,
 * both with the same arguments.
 */
package app.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

@Composable
fun PagerIndicatorContent(
    kind: Int,
    index: Int,
    pagerState: PagerState,
    label: String
) = when (kind) {
    0 -> DotIndicator(index, pagerState, label)
    else -> NumberIndicator(index, pagerState, label)
}
