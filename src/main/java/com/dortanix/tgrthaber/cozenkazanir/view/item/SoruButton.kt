/*
 * Draws a full-width, rounded white answer card for a quiz question. A small yellow-tinted badge
 * holds the option label, the larger answer text sits to its right, and a tap anywhere on the card
 * runs the given callback.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

/**
 * options is the short label shown in the badge and soruOptions is the answer text beside it. The
 * composable keeps no state, so the caller decides what a tap does.
 */
@Composable
fun SoruButton(options:String,soruOptions:String, onClick: () -> Unit) {
    // Padding comes first in the chain, so the 8.dp gap sits outside the border and background.
    // Because clickable is applied after that padding, the gap is not part of the tap area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .border(
                BorderStroke(2.dp, colorResource(R.color.butonborder)),
                RoundedCornerShape(24.dp),
            )
            .background(Color.White, RoundedCornerShape(24.dp))
            .clickable { onClick() }
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Top alignment keeps the badge level with the first line of the answer when a long
            // answer wraps onto several lines.
            Row(
                verticalAlignment = Alignment.Top
            ){
                Box(
                    modifier = Modifier
                        .border(
                            BorderStroke(2.dp, colorResource(R.color.butonborder)),
                            RoundedCornerShape(20.dp)
                        )
                        .background(Color.Yellow.copy(alpha = 0.5f), RoundedCornerShape(20.dp))
                        .padding(1.dp)
                ) {
                    Text(
                        text = options,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = Color.Black,
                        fontSize = 25.sp
                    )

                }
                // fillMaxWidth takes whatever width is left after the badge, so long answers wrap
                // inside the card. The 35.sp line height leaves some spacing around the 30.sp
                // font.
                Text(
                    text = soruOptions,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    color = Color.Black,
                    fontSize = 30.sp,
                    lineHeight = 35.sp
                )
            }
        }
    }
}
/**
 * Uses a long string with no spaces to show how the card wraps text that cannot break at words.
 */
@Preview
@Composable
fun SoruButtonPreview() {
    SoruButton("A", "Sjfksdljflksdjdfsjflkjslkfjslkfjklsjfklsjklfjsdlkfjslkdjfklsdjfklsoru") {
    }
}
