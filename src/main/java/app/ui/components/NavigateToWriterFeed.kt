/*
 * Returns a callback that performs the same Category navigation, built from the writer's seo slug
 * and the fixed first-page query string, but returns Unit instead of a flag.
 */
package app.ui.components

import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.Writer
import com.dortanix.tgrthaber.presentation.navgraph.Category

internal fun WriterFeedNavigationLambda(navController: NavHostController, writer: Writer): () -> Unit = {
    navController.navigate(Category("${writer.seo}?p=1&response_type=json&is_mobile=1&new_type=1"))
}
