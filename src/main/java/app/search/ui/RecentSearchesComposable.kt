/*
 * Renders the recent-search strings as a vertical stack of tappable white rounded rows, each with
 * a history icon and the text. Both the list and the query state come in through the constructor.
 * Because the list is a SnapshotStateList, adding or removing entries elsewhere recomposes this
 * view without any extra wiring. Each row gets its own ArticleButtonClick built from that row's
 * text and the shared query state.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import common.ArticleButtonClick

class RecentSearchesComposable(
    private val recentSearches: SnapshotStateList<String>,
    private val queryState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // An empty list emits nothing at all, not even an empty Column.
        if (recentSearches.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows keep the list's order. A new ArticleButtonClick is created per item on
                // every recomposition, pairing that item's string with queryState.
                recentSearches.forEach { item ->
                    Row(
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(5.dp))
                            .clickable(
                                onClick = ArticleButtonClick(item, queryState, 15)
                            )
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            modifier = Modifier.padding(end = 16.dp),
                            imageVector = Icons.Default.History,
                            contentDescription = null,
                        )

                        // One line with an ellipsis keeps a long query from wrapping, so each row
                        // stays a single text line tall.
                        Text(
                            text = item,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // The 5 dp gap follows every row, including the last one, so the column always
                    // ends with a trailing gap.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
    }
}
