/*
 * Draws a back-navigation header: a white back arrow followed by a logo image, laid out in a row
 * that, when tapped, navigates up and shows the status bar again. The class holds the
 * NavController and SystemUiController and gives them to a new NavigateUpAndShowStatusBarAction
 * each time the header composes.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.google.accompanist.systemuicontroller.SystemUiController

class BackArrowItem(
    private val navController: NavController,
    private val systemUiController: SystemUiController
) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The outer row fills the width and starts its content at the left, so the tappable group
        // sits at the left edge. Only the inner row is clickable, so the empty space to its right
        // does nothing when tapped.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before clickable, so the 24dp top gap is outside the tap target. Only
            // the arrow-and-logo area responds to touch.
            Row(
                Modifier
                    .padding(top = 24.dp)
                    .clickable(
                        onClick =
                        NavigateUpAndShowStatusBarAction(
                            navController = navController,
                            systemUiController = systemUiController
                        )
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = Icons.Default.ArrowBackIosNew,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // Size is set before padding, so the 8dp start padding is taken from inside the
                // 32dp box. That leaves the logo 32 - 8 = 24dp wide, which matches the arrow.
                GlideImage(
                    R.drawable.cozen_kazanir_logo,
                    null,
                    Modifier
                        .size(32.dp)
                        .padding(start = 8.dp)
                )
            }
        }
    }
}
