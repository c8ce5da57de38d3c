/*
 * Wraps AnimatedVisibility inside the caller's RowScope, so its content is visible only while
 * hidden is false and animates in and out.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class AppBarAnimatedContent(

    private val rowScope: RowScope, private val hidden: Boolean
) {

    @Composable
    operator fun invoke() {

        rowScope.AnimatedVisibility(

            visible = !hidden, content = {

            })

    }
}
