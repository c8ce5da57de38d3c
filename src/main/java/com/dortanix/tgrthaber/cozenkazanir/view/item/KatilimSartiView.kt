/*
 * Turns an HTML string into a vertical list of styled texts: parseHTMLContent uses Jsoup to pick
 * every h2 and p element in document order and wraps each as a Header or Paragraph, and
 * KatilimSartiView lays those out in a padded Column. Headers are 18sp bold and paragraphs 16sp,
 * both based on bodyLarge.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jsoup.Jsoup

@Composable
fun KatilimSartiView(content: String) {
    // Parsing runs inside the composable, so it is repeated on each recomposition; a parse failure
    // gives an empty list and an empty Column.
    val parsedContent = parseHTMLContent(content)

    Column(modifier = Modifier.padding(16.dp)) {
        // Items keep the order of the source HTML, so each header appears above the paragraphs
        // that follow it there.
        parsedContent.forEach { element ->
            when (element) {
                is HTMLElementKatilim.Header -> {
                    Text(
                        text = element.text,
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }

                is HTMLElementKatilim.Paragraph -> {
                    Text(
                        text = element.text,
                        modifier = Modifier
                            .padding(vertical = 4.dp)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp
                        )
                    )
                }

                else -> {} // Diğer elementleri işleme
            }
        }
    }
}

fun parseHTMLContent(content: String): List<HTMLElementKatilim> {
    return try {
        // Jsoup accepts fragments and wraps them in html and body, so plain text with no tags
        // yields no h2 or p and an empty list.
        val document = Jsoup.parse(content)
        val elements = mutableListOf<HTMLElementKatilim>()

        // h2 ve p elementlerini sırayla seç
        document.select("h2, p").forEach { element ->
            when (element.tagName()) {
                "h2" -> {
                    // text() joins the text of nested tags such as b or a and collapses
                    // whitespace, so inline formatting and link targets are dropped.
                    val text = element.text()
                    elements.add(HTMLElementKatilim.Header(text = text))
                }
                "p" -> {
                    val text = element.text()
                    elements.add(HTMLElementKatilim.Paragraph(text = text))
                }
            }
        }

        elements
    } catch (e: Exception) {
        // Any exception while parsing is caught here, so the view shows nothing instead of
        // crashing.
        emptyList()
    }
}
