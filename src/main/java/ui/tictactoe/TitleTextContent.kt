/*
 * Returns a composable lambda that shows the given text as a bold black 22 sp title with 16 dp of
 * space below it.
 */
package ui.tictactoe

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The text is captured when the lambda is built, so every invocation draws the same string.
 */
fun TitleTextContent(text: String): @Composable () -> Unit = {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 16.dp)
        )
}
