/*
 * Wraps one of four composable calls in a function object that takes a Composer and an int, chosen
 * by a kind fixed at construction. Kinds 0, 1 and 2 treat the payload as a jsoup Element and call
 * TableCell, TableComposable or renderHtml. Any other kind, including the 3 set by the String
 * constructor, treats it as a String for ContentWebView. Every branch passes the stored
 * navController and fontSize. Each also passes the stored changed flags with bit 0 set, run
 * through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import org.jsoup.nodes.Element

class ComposableCallLambda private constructor(
    private val kind: Int,
    private val navController: NavController,
    private val payload: Any,
    private val fontSize: Float,
    private val changed: Int,
) : @Composable (Composer?, Int) -> Unit {

    /**
     * The caller supplies kind here, and it must be 0, 1 or 2: a larger kind makes invoke cast
     * this Element to String and throw ClassCastException.
     */
    constructor(
        content: org.jsoup.nodes.Element,
        navController: NavController,
        fontSize: Float,
        changed: Int,
        kind: Int,
    ) : this(kind, navController, content, fontSize, changed)

    constructor(
        navController: NavController,
        payload: String,
        fontSize: Float,
        changed: Int,
    ) : this(
        navController = navController,
        kind = 3,
        payload = payload,
        fontSize = fontSize,
        changed = changed,
    )


    @Composable
    override fun invoke(composer: Composer?, force: Int) {
        when (this.kind) {
            0 -> TableCell(
                this.payload as Element,
                this.navController,
                this.fontSize,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            1 -> TableComposable(
                this.payload as Element,
                this.navController,
                this.fontSize,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            2 -> {
                renderHtml(
                    (this.payload as Element),
                    this.navController,
                    this.fontSize,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }

            else -> ContentWebView(
                this.navController,
                this.payload as String,
                this.fontSize,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        }
    }
}
