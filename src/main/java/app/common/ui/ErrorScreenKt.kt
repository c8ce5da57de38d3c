/*
 * Shows a full-screen, centered error message: a light-gray network-error image above a centered
 * Turkish line asking the user to retry, on the splash hero background color. The preview
 * composable only calls ErrorScreens so the layout renders in the IDE. The screen takes no
 * parameters and holds no state or retry action.
 */
package app.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Preview(showBackground = true)
@Composable
fun ErrorScreenPreview() {
    ErrorScreens()
}

@Composable
fun ErrorScreens() {
    // The Column fills the screen and centers its children on both axes, so the image, spacer and
    // text sit as one group in the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.splash_hero_background_color)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 100 dp padding on start, top and end narrows the image and pushes it down. Bottom
        // padding is zero, so the 16 dp spacer alone sets the gap to the text. The empty
        // contentDescription gives it no spoken label.
        Image(
            painter = painterResource(id = R.drawable.ic_network_error),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color = Color.LightGray),

            modifier = Modifier.padding(start = 100.dp, top = 100.dp, end = 100.dp, bottom = 0.dp)

        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        // fillMaxWidth together with TextAlign.Center keeps every wrapped line centered across the
        // full screen width at 30 sp.
        Text(
            text = "Beklenmedik bir hata meydana geldi, lütfen yeniden deneyin.",
            modifier = Modifier
                .padding(all = 8.dp)
                .fillMaxWidth(),
            color = Color.LightGray,
            fontSize = 30.sp,
            fontFamily = FontFamily(Font(R.font.medium)),
            textAlign = TextAlign.Center,


        )
    }
}
