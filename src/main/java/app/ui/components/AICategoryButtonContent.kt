/*
 * Bundles every argument of AICategoryButton into one object, so the button can be composed later
 * by calling invoke from a composable context.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.AICategory

class AICategoryButtonContent(
    val title: String, 
    val progress: Double, 
    val color: Color, 
    val isVisible: MutableState<Boolean>, 
    val items: List<AICategory>, 
    val oldAICategory: AICategory, 
    val onCategoryChanged: (AICategory) -> Unit, 
    val modifier: Modifier
) {
    @Composable
    fun invoke() {
        // Arguments go through in declaration order, and isVisible stays the caller's own
        // MutableState.
        AICategoryButton(title, progress, color, isVisible, items, oldAICategory, onCategoryChanged, modifier)
    }
}
