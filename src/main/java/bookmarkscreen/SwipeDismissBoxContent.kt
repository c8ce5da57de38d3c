/*
 * Draws one swipe-to-dismiss row where a news card lies on top and the swipe background sits
 * beneath it, both driven by one dismiss state from the caller.
 */
package bookmarkscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.components.MaxNewsCard
import com.dortanix.tgrthaber.domain.model.ItemA

@Composable
fun AnimatedVisibilityScope.SwipeDismissBoxContent(
    dismissState: SwipeToDismissBoxState,
    modifier: Modifier,
    navController: NavHostController,
    item: ItemA

) {
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = { SwipeBackgroundContent(dismissState) },
        modifier = modifier.padding(vertical = 8.dp)
    ) {
        MaxNewsCard(
            navController = navController,
            item = item,
            labelColor = null
        )
    }
}
