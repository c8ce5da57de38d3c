/*
 * Click callback over an AnnotatedString that, for a character offset, fetches the first
 * annotation tagged "URL" overlapping that offset.
 */
package app.common.ui

import androidx.compose.ui.text.AnnotatedString

class UrlClickHandler(private val text: AnnotatedString) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val annotation = text.getStringAnnotations(
            tag = "URL",
            start = offset,
            end = offset
        ).firstOrNull()


    }
}
