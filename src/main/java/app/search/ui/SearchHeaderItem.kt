/*
 * Draws the header of the search results list: a centred row with the search icon and a fixed
 * title, then a centred line naming the query and the result count once a result list exists. Both
 * inputs are Compose State objects read inside invoke, so a change to the query or to
 * uiState.value recomposes this item. The LazyItemScope parameter is not used.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

class SearchHeaderItem(
    val uiState: State<SearchScreenState>,
    val query: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Arrangement.Center and Alignment.CenterVertically fill the Row's horizontalArrangement
        // and verticalAlignment parameters by position.
        Row(
            Modifier.fillMaxWidth().padding(top = 21.dp),
            Arrangement.Center,
            Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.search_icon),
                null,
                Modifier.size(22.dp).padding(end = 8.dp)
            )
            Text(
                "ARAMA SONUÇLARI",
                color = colorResource(R.color.white),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                lineHeight = 28.sp
            )
        }
        // The summary is shown only while searchResult is non-null, and an empty list still shows
        // it with a count of 0.
        if (uiState.value.searchResult != null) {
            // The query and the count use the secondary colour while the joining words keep the
            // Text's white. For example, query "ekonomi" with 12 results reads "ekonomi kelimesi
            // ile ilgili 12 sonuç bulundu."
            val annotatedText = buildAnnotatedString {
                withStyle(style = SpanStyle(color = colorResource(R.color.light_secondary_text_color))) {
                    append(query.value)
                }
                append(" kelimesi ile ilgili ")
                withStyle(style = SpanStyle(color = colorResource(R.color.light_secondary_text_color))) {
                    append(uiState.value.searchResult?.size.toString())
                }
                append(" sonuç bulundu.")
            }
            Text(
                annotatedText,
                Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 18.dp),
                color = colorResource(R.color.white),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular)),
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
