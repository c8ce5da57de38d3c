package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of the app bar's contest menu. */
object ComposableSingletons {
    /**
     * Held as fixed values, so the same lambda instances are reused on every recomposition.
     */
    val lambda_3: @Composable RowScope.() -> Unit = { Text("Profili Düzenle") }
    val lambda_4: @Composable RowScope.() -> Unit = { Text("Yarışmalarım") }
    val lambda_5: @Composable RowScope.() -> Unit = { Text("Otomatik Yarışmalarım") }
}
