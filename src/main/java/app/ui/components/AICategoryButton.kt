/*
 * Draws a category chip that opens into an editor. Tapping the title sets the caller's isVisible
 * flag, which shows three controls: an arrows icon that opens a bottom sheet, a 0–100 slider and a
 * check box that closes the editor again. Slider moves report a changed copy of oldAICategory
 * through onCategoryChanged, and the sheet content gets that same callback. All local state is
 * created inside remember without keys, so it is built once from the first arguments and keeps its
 * values across recompositions.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import app.model.AICategory
import com.dortanix.tgrthaber.R
import state.SampleItemProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AICategoryButton(
    title: String,
    score: Double,
    color: Color,
    isVisible: MutableState<Boolean>,
    aiCategoryList: List<AICategory>,
    oldAICategory: AICategory,
    onCategoryChanged: (AICategory) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at the old category's degrees; because the remember has no key, a later oldAICategory
    // with other degrees does not move the slider.
    val sliderValue = remember { mutableStateOf(oldAICategory.degrees.toFloat()) }

    // Starts as null and is handed to the sheet content, which is the only code here that can set
    // it.
    val selectedCategory = remember { mutableStateOf<AICategory?>(null) }

    // Only the arrows icon sets this to true, and dismissing the sheet sets it back to false.
    val showSheet = remember { mutableStateOf(false) }

    // Only categories that are not already in the given list
    val categoryListToShow = remember {
        // Names are compared, not whole objects. With the preview's list of Gündem and Ekonomi,
        // any provider entry with either name is dropped. The result is computed once and kept in
        // mutable state so the sheet content can replace it.
        mutableStateOf(
            SampleItemProvider.instance.categoryScoreList
                .filter { it.name !in aiCategoryList.map { aiCategory -> aiCategory.name }.toSet() }
        )
    }

    // The sheet is composed only while the flag is set, so closing it takes it out of the tree.
    if (showSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = colorResource(R.color.bottom_screen_background_dark)
        ) {
            // The same state holders go in as they are, so the sheet reads and writes this
            // button's list, selection and visibility directly.
            NewsSheetContent(categoryListToShow, selectedCategory, showSheet ,oldAICategory, onCategoryChanged)
        }
    }

    // The row and its children share the 43dp height and 5dp corners, so the chip and the editor
    // line up as one strip.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .padding(horizontal = 4.dp)
            .height(43.dp)
            .wrapContentWidth()
            .background(colorResource(R.color.background_dark)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The flag belongs to the caller, so the caller sees when the editor opens and can also
        // close it from outside.
        Text(
            text = title,
            modifier = Modifier
                .clickable { isVisible.value = true }
                .wrapContentWidth()
                .height(43.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(color)
                .padding(11.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.poppins)),
            textAlign = TextAlign.Center,
            lineHeight = 17.sp
        )
        // The arrows icon, slider and check box exist only while the caller's flag is true.
        if (isVisible.value){
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.arrows_vertical),
                    contentDescription = "Degree Icon",
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { showSheet.value = true }
                )
                // onCategoryChanged receives oldAICategory with the slider's value as its degrees
                // on every drag step.
                Slider(
                    value = sliderValue.value,
                    onValueChange = {
                        sliderValue.value = it
                        onCategoryChanged(oldAICategory.withDegrees(it.toDouble()))
                    },
                    modifier = Modifier
                        .background(colorResource(R.color.background_dark))
                        .align(Alignment.CenterVertically)
                        .height(43.dp)
                        .width(100.dp),
                    valueRange = 0f..100f,
                    colors = SliderDefaults.colors(
                        thumbColor = color,
                        activeTrackColor = color,
                        activeTickColor = color,
                        inactiveTickColor = color,
                    )
                )
                // Tapping this box only clears the flag. The slider keeps its remembered value, so
                // it shows the last position when the editor is opened again.
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(color)
                        .width(54.dp)
                        .height(43.dp)
                        .clickable { isVisible.value = false },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.double_checkmark),
                        contentDescription = "Check Icon",
                        modifier = Modifier
                            .width(21.dp)
                            .height(21.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
    }
}
/**
 * isVisible is true here so the preview shows the open editor, and the old category is also in the
 * list, which keeps it out of the sheet.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun AICategoryButtonPreview() {
    AICategoryButton(
        title = "Technology",
        score= 85.0,
        color = Color(0xFF4CAF50),
        isVisible = mutableStateOf(true),
        aiCategoryList = listOf(
            AICategory("Gündem", 70.0, R.color.teal_700),
            AICategory("Ekonomi", 60.0, R.color.pink),
        ),
        oldAICategory = AICategory("Gündem", 70.0, R.color.teal_700),
        onCategoryChanged = {},
    )

}
