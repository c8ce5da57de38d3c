/*
 * Renders one row of a selectable category list and is called by a lazy list with an item index. A
 * row counts as checked when the name of the shared selectedOption equals its option's name. Both
 * tapping the row and toggling its checkbox pass the same selection state, pending state, default
 * option and callback to selectOption. Because selectedOption is a MutableState read during
 * composition, a change to it recomposes the rows.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.AICategory

class OptionRowItems(
    private val options: List<AICategory>,
    private val selectedOption: MutableState<AICategory?>,
    private val pendingOption: MutableState<AICategory?>,
    private val defaultOption: AICategory,
    private val onOptionSelected: (AICategory) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until options.size; any other index throws.
        val option = options[index]
        // The whole row is clickable, so a tap on the label also selects; this path forwards the
        // lazy item scope, while the checkbox forwards its row scope.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .clickable(
                    onClick = { selectOption(selectedOption, option, pendingOption, scope, defaultOption, onOptionSelected) }
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Matching is by name: with two options both named "X", selecting either one shows
            // both rows checked, and a null selection leaves every row unchecked.
            Checkbox(
                checked = selectedOption.value?.name == option.name,
                onCheckedChange = { selectOption(selectedOption, option, pendingOption, this@Row, defaultOption, onOptionSelected) },
                modifier = Modifier.size(25.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = 2131099785),
                    uncheckedColor = colorResource(id = 2131100480),
                    checkmarkColor = Color.White,
                    disabledColor = colorResource(id = 2131100480),
                    disabledIndeterminateColor = colorResource(id = 2131100480)
                )
            )

            Text(
                text = option.name,
                fontFamily = FontFamily(Font(2131296265)),
                color = colorResource(id = 2131100483),
                lineHeight = 28.sp,
                fontSize = 16.sp
            )
        }
    }
}
