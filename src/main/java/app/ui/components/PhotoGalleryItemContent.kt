/*
 * Holds the arguments for a photo gallery item and passes them unchanged to PhotoGalleryItem when
 * invoked, so the item can be built now and drawn later.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

class PhotoGalleryItemContent(
    private val title: String,
    private val description: String,
    private val navController: NavHostController,
    private val columns: Float,
    private val width: Int?,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {

        PhotoGalleryItem(
            title, description, navController, columns, width, modifier
        )
    }

}
