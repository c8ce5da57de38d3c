package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsLoginViewKt3 {
    /**
     * Dialog body shown when no account is found. The message is bold black body text with 8dp
     * bottom padding, centred in a full-width column. The support address inside the string is
     * plain text, not a link.
     */
    public val lambda_3: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, content = {
            Text(
                text = "Hesap bulunamadı. Giriş yaparken sorun yaşıyorsanız bizimle destek@ornek.example adresi üzerinden iletişime geçebilirsiniz.", 
                modifier = Modifier.padding(
                    bottom = 8.dp
                ), color = Color.Black, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1
            )
        })
    }
}
