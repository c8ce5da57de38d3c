/*
 * Shows, as a function object standing in for composable content, a centered column with a bold
 * colored heading, a gray message that the comment was sent successfully, and a full-width rounded
 * button. Pressing the button passes Unit to the onClick callback stored in the instance. Apart
 * from that callback, everything it draws comes from fixed text and the current MaterialTheme
 * typography.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import widgets.Text
import widgets.TextButton

/**
 * The class implements the function type (Composer, Int) -> Unit, so an instance can be passed
 * wherever a lambda of that shape is expected, and onClick is the only stored value it reads.
 */
class CommentSubmitContent(
    val onClick: (Unit) -> Unit,
    changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: androidx.compose.runtime.Composer, key1: Int) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Başarılı!",
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF4CAF50),
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Text(
                text = "Yorumunuz başarıyla gönderilmiştir.",
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
                color = Color.Gray,
                modifier = Modifier.padding(bottom = 16.dp)
            )

            TextButton(
                onClick = { onClick(Unit) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(
                    text = "TAMAM",
                    color = Color(android.graphics.Color.GRAY)
                )
            }
        }
    }
}
