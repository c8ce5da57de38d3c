/*
 * A parameterless composable that renders one InfoRow from fixed constructor values. It forwards
 * the highlighted flag as fabVisible and passes the click handler through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import com.dortanix.tgrthaber.domain.model.Category

class InfoRowLambda(
    private val category: Category,
    private val title: String,
    private val subtitle: String,
    private val highlighted: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        InfoRow(
            category = category,
            title = title,
            subtitle = subtitle,
            fabVisible = highlighted,
            onClick = onClick
        )
    }
}
