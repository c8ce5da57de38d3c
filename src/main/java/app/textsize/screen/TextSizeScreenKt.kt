/*
 * Builds the text-size settings screen: a full-screen column with a rounded header bar, then a
 * lazy list filled by TextSizeContent. The starting scale comes from TextSizeViewModel and is
 * matched to an entry of fontConfig. The list builder receives the view model and that index as
 * mutable state.
 */
package app.textsize.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel

/**
 * With no argument, the view model is the Hilt-provided instance for the current
 * ViewModelStoreOwner.
 */
@Composable
fun FontSizeScreen(model: TextSizeViewModel = hiltViewModel()) {
    // Both states are remembered without keys, so they are seeded once on entering composition; a
    // later change to model.textScale does not reseed them.
    val scaleValue = remember { mutableFloatStateOf(model.textScale) }
    // Index of the font config matching the current scale, or -1 if none matches
    val selectedIndex = remember { 
        // Matching is exact Float equality with no tolerance.
        mutableIntStateOf(model.fontConfig.indexOfFirst { it.fontScale == scaleValue.floatValue })
    }
    

    
    // The list below is padded 35dp on top and 16dp on each side, and TextSizeContent gets the
    // selectedIndex state holder rather than its current int.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_main)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header kısmı - üst kısım
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 10.dp, bottomEnd = 10.dp))
                .background(colorResource(R.color.actionbar))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header clips before painting its background, so the action-bar colour gets 10dp
            // rounded bottom corners and square top corners.
            Row(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp, start = 0.dp, end = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding follows size, so it sits inside the 36dp box and leaves 36 − 2×8 = 20dp
                // for the white-tinted icon.
                Image(
                    imageVector = Icons.Default.TextFields,
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // The title is a literal string, not a string resource.
                Text(
                    text = "Metin boyutu seçin",
                    modifier = Modifier.padding(8.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.robotolight)),
                    lineHeight = 24.sp
                )
            }
        }
        
        // İçerik alanı
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 35.dp)
                .padding(horizontal = 16.dp),
            content = TextSizeContent(model,selectedIndex)
        )
    }
}
