/*
 * Shows a settings screen where the user picks one of three auto-play modes, each drawn as a
 * bordered row with a radio button under a colored header. The current mode is read from the view
 * model once into local Compose state. Tapping a row writes the chosen key to that state and then
 * passes it to the view model's setter.
 */
package app.autoplay.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel

/**
 * When no view model is passed in, Hilt supplies one through hiltViewModel(), so callers such as
 * previews or tests can pass their own instead.
 */
@Composable
public fun AutoPlayScreen(viewModel: AutoPlayViewModel = hiltViewModel()) {
    // In each pair, the first value is the key sent to the view model and compared with the
    // selection, and the second is only the label shown. Keys must be distinct, or two rows would
    // appear selected at once. If the stored mode matches no key, no row is selected.
    val options = listOf("on" to "Açık", "off" to "Kapalı", "wifi" to "Sadece WiFi")
    // The selection is read once from the view model and kept locally, so the radio buttons update
    // instantly on tap; a later change to the stored mode from elsewhere is not reflected
    // while this screen stays composed.
    val selected = remember { mutableStateOf(viewModel.getAutoPlayMode()) }
    Column(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.background_main)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifiers apply in order, so clipping before the background limits the accent fill to
        // the shape with rounded bottom corners.
        Column(
            modifier = Modifier.clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)).background(colorResource(id = R.color.colorAccent)).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so its null description lets screen readers skip it. The
                // 8dp padding inside the 36dp size leaves 20dp for the drawing.
                Image(
                    imageVector = Icons.Default.Autorenew,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp).padding(8.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Text(
                    text = "Otomatik oynatma ayarı",
                    modifier = Modifier.padding(all = 8.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                    lineHeight = 24.sp
                )
            }
        }
        // The padding calls add up to 35dp above the list and 16dp on each side.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(top = 35.dp).padding(horizontal = 16.dp)
        ) {
            items(options) { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().border(1.dp, Color.White, RoundedCornerShape(10.dp)).clickable {
                        selected.value = option.first
                        // Local state is set first, so the row redraws as selected whatever the
                        // setter does.
                        viewModel.setAutoPlayMode(option.first)
                    }.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onClick makes the radio button display-only, so a tap is handled once
                    // by the row's clickable rather than by two handlers.
                    RadioButton(
                        selected = selected.value == option.first,
                        onClick = null
                    )
                    Spacer(modifier = Modifier.width(1.dp))
                    // A single line with an ellipsis keeps a long label from wrapping and making
                    // its row taller.
                    Text(
                        text = option.second,
                        color = Color.White,
                        fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
