/*
 * Function object that, when invoked with a Composer, calls HtmlText with the element,
 * navController, fontSize and style captured at construction. It passes the stored changed flags
 * with bit 0 set through updateChangedFlags, and passes defaultFlags as given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController

class HtmlTextLambda(
    private val element: org.jsoup.nodes.Element,
    private val navController: NavController,
    private val fontSize: Float,
    private val style: TextStyle,
    private val changed: Int,
    private val defaultFlags: Int,
) : @androidx.compose.runtime.Composable (Composer?, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(composer: Composer?, force: Int) {
        HtmlText(
            element,
            navController,
            fontSize,
            style,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
