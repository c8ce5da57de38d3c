package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

/**
 * Shown over the question when the answer time has run out, until the next-question alert follows.
 */
@Composable
fun SureDolduAlertView() {
    // Drawn above whatever comes before it in the parent Box; the half-alpha black dims the
    // question beneath.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
        // The background comes before the padding, so the white rounded card takes in the 24dp;
        // swapping them would leave the padding outside the card.
        Text(
            text = "Süre Doldu",
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(24.dp),
            color = colorResource(R.color.red),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
