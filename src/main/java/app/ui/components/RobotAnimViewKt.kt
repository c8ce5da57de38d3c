/*
 * Plays a looping robot intro in which a robot image and a speech-bubble message advance together
 * every six seconds and wrap back to the first step after the last. One remembered index selects
 * both the message and the drawable name, and the index wraps by the message list's size. So both
 * lists must have the same length. The message changes through an AnimatedContent transition.
 * SpeechBubble draws each message in a rounded colored box with a small canvas-drawn piece below
 * it in the same color.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import kotlinx.coroutines.delay

@Composable
fun RobotAnimView(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val listOfTexts = listOf(
        "🤖 Yapay zekâ devrede!",
        "En çok okuduğun haberlerden yola çıkarak sana özel bir sayfa hazırladım.",
        "İlgi alanlarını seç, oranlarını ayarla, ilgini çeken içerikler karşına daha sık çıksın!",
    )

    val listOfRobots = listOf(
        "robot_1",
        "robot_2",
        "robot_3",
    )

    // The index is remembered so it survives recomposition. It starts at the first message and
    // robot.
    var currentIndex by remember { mutableStateOf(0) }

    // Keyed on Unit, this loop starts once when the view enters composition and is cancelled when
    // the view leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        while (true) {
            delay(6000)
            // Example with three steps: from index 2, (2 + 1) % 3 = 0, so the last step wraps to
            // the first.
            currentIndex = (currentIndex + 1) % listOfTexts.size
        }
    }

    val bubbleColor = colorResource(R.color.blue08)
    val textColor = colorResource(R.color.blue09)

    Box(
        modifier = modifier
            .width(250.dp)
            .height(250.dp),
        contentAlignment = Alignment.BottomStart
    ) {
        // Drawable is looked up by name for the current step
        val robotResId = remember(currentIndex) {
            // Each name must match a drawable in the app package, because getIdentifier returns 0
            // when no resource has that name. The lookup reruns only when currentIndex changes.
            context.resources.getIdentifier(
                listOfRobots[currentIndex],
                "drawable",
                context.packageName
            )
        }

        // The 188dp image sits at the bottom-start of the 250dp box. The bubble is placed
        // separately at the top-start corner.
        Image(
            painter = painterResource(id = robotResId),
            contentDescription = "Robot",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(188.dp)
                .height(188.dp)
        )

        Box(modifier = Modifier.padding(start = 12.dp).align(Alignment.TopStart), contentAlignment = Alignment.TopStart) {

            // The target state is the message string itself, so a transition plays each time the
            // text changes. The spec comes from ScreenLambda and is cast to ContentTransform.
            AnimatedContent(
                targetState = listOfTexts[currentIndex],
                transitionSpec = {
                    ScreenLambda.animatedContentTransition(this) as ContentTransform
                },
                label = "TextAnim"
            ) { line ->
                SpeechBubble(
                    text = line,
                    bubbleColor = bubbleColor,
                    textColor = textColor
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RobotAnimViewPreview() {
    RobotAnimView()
}

/**
 * Renders text in a rounded box in bubbleColor. Beneath it, a 16 by 8 dp canvas is drawn by
 * TrianglePathDrawer in the same color, and both are centered horizontally.
 */
@Composable
fun SpeechBubble(
    text: String,
    bubbleColor: Color,
    textColor: Color
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clipping comes before the background so the fill follows the 8dp corners. Padding comes
        // last so it insets the text inside the colored area.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(bubbleColor)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.baskervil)),
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                letterSpacing = (-0.39).sp
            )
        }

        // The draw callback is remembered per bubbleColor, so a new drawer is built only when the
        // color changes.
        Canvas(
            modifier = Modifier.size(16.dp, 8.dp),
            onDraw = remember(bubbleColor) { TrianglePathDrawer(bubbleColor) }
        )
    }
}
