/*
 * Renders the category body from the collected state, choosing between three branches in priority
 * order: a loading screen while loading, a redirect to Home when a non-blank error is set, and
 * otherwise a lazy column filled by WidgetListBuilder. Because loading is checked first, an error
 * set during a load is not acted on until loading turns false.
 */
package app.categoryscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.common.ui.LoadingScreen
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.navgraph.Home

@Composable
fun CategoryContent(state: State<CategoryScreenState>, navController: NavHostController) {
    val loading = state.value.loading
    if (loading) {
        LoadingScreen()
    }
    else
    if (state.value.error != null && state.value.error!!.isNotBlank()) {
        // This navigate call runs in an effect, once per error value rather than on every recomposition.
        LaunchedEffect(state.value.error) {
            navController.navigate(Home)
        }
    } else {
        // Reached when not loading and the error is null, empty or blank.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = 60.dp)
                .background(colorResource(id = R.color.off_white))
                .fillMaxSize()
        ) {
            WidgetListBuilder(
                state = state,
                navController = navController
            )
        }
    }
}
