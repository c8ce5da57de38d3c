/*
 * Draws a 135 dp writer header. A stretched background drawable sits over a colored box, the
 * writer's image is cropped at the left, and a bottom-aligned column to its right shows a relative
 * time and the writer's name. The box carries the writer's name as its accessibility description,
 * and both texts are hidden from accessibility so that the header is described once. A preview
 * renders the header with a sample writer and number.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.semantics.contentDescription
import app.util.ParcelHelper
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Writer

/**
 * Both opt-ins are needed: one for GlideImage and CrossFade, the other for invisibleToUser.
 */
@OptIn(ExperimentalGlideComposeApi::class, ExperimentalComposeUiApi::class)
@Composable
fun WriterImg(navController: NavHostController, writer: Writer?, data: Int?) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(135.dp)
        .background(colorResource(R.color.kapak))
        .semantics(mergeDescendants = false) {
            // writer?.name.toString() yields the text "null" when writer or its name is null, so
            // the description is never an empty string.
            contentDescription = writer?.name.toString()
        },
        contentAlignment = Alignment.TopStart
    ) {
        // The 32 dp top and bottom padding confines the drawable to a 71 dp band across the middle
        // of the 135 dp box (135 − 64), and FillBounds stretches it to fit that band.
        Image(
            painter = painterResource(id = R.drawable.h336b),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp, bottom = 32.dp),
            contentDescription = null
        )

        // The row's 16 dp start padding plus the image's own 16 dp places the image 32 dp from the
        // box's left edge.
        Row (modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            // The 113 dp width includes the 16 dp start padding, leaving 97 dp for the cropped
            // image. When writer is null, the model is null.
            GlideImage(model = writer?.image, contentDescription = "",Modifier.width(113.dp)
                .padding(start = 16.dp), contentScale = ContentScale.Crop, transition = CrossFade

            )
            // Bottom arrangement pushes the time and the name to the lower edge, and the 16 dp
            // bottom padding keeps them off the box's border.
            Column (modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start){

                // The time line is left out entirely when data is null. Otherwise, the Int goes to
                // ParcelHelper.formatTimeAgo and is shown on one ellipsized line.
                data?.let {
                    Text(text = ParcelHelper.formatTimeAgo(it).toString(), modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clearAndSetSemantics {
                            // Hiding this text keeps the box-level description as the spoken
                            // content for the header.
                            this.invisibleToUser()
                        }, fontFamily = FontFamily(Font(R.font.segoeuib)), fontSize = 12.sp, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                    // The name line is skipped when writer or its name is null. Its lineHeight of
                    // 12 sp is smaller than its fontSize of 15 sp.
                    writer?.name?.let {
                        Text(
                            it,
                            modifier = Modifier
                                .padding(top= 12.dp)
                                .fillMaxWidth()
                                .clearAndSetSemantics {
                                    this.invisibleToUser()
                                },
                            color = colorResource(R.color.kapakayasi_Yazı),
                            lineHeight = 12.sp,
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.segoeuib))
                        )
                    }
                }

            }

    }
}
@Composable
@Preview(showBackground = true)
fun Writer_Prev() {
    // The sample writer and the number 1123455 pass through the same paths as live data, including
    // formatTimeAgo for the time line.
    WriterImg(navController = rememberNavController(), Writer(1, "Örnek Yazar", "https://www.news.example/yazarlar/ornek-yazar","","","","https://images.news.example/upload/author-images/ornek-yazar.png","")

        , 1123455 )
}
