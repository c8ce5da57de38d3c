/*
 * Shows a centered confirmation card with a bold green heading, a gray message and a full-width
 * rounded text button. The heading and message take their text styles from the Material 2 theme
 * typography (h6 and body1). Pressing the button calls onClick with false, and that is the only
 * value this card ever passes back.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun CommentCardContent(onClick: (Boolean) -> Unit) {
        // Padding comes before fillMaxWidth in the chain, so the column spans the full available
        // width and its content sits 16dp in from every edge.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Başarılı!",
                style = MaterialTheme.typography.h6,
                color = Color(0xFF4CAF50),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // The message is center-aligned as text so that it stays centered under the heading if
            // it wraps onto several lines.
            Text(
                text = "Yorumunuz başarıyla gönderilmiştir.",
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
                color = Color.Gray,
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // The button content comes from OkButtonLabel, so its label is set there, not here.
            TextButton(
                onClick = { onClick(false) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8.dp),
                content = { with(OkButtonLabel.instance) { invoke() } }
            )
        }
    }
