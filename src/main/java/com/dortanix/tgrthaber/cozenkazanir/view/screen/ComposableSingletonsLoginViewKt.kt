package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.ui.WebViewWithJavaScript
import com.dortanix.tgrthaber.R

/**
 * Composable lambdas held as object values, so each is created once and the same instance is
 * passed on every recomposition, letting Compose skip slots whose lambda has not changed. Editing
 * one changes it everywhere it is used.
 */
internal object ComposableSingletonsLoginViewKt {
    /**
     * Button label. It runs in RowScope so it can sit directly inside a button's row, drawn white
     * on the button background.
     */
    public val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "Tamam", color = Color.White, style = MaterialTheme.typography.button)
    }

    /**
     * Dialog title: an error icon followed by the warning text, centred as a pair across the full
     * width. The text colour comes from the app's accent resource, so changing that colour also
     * changes this title. The 8dp padding keeps the text apart from the 32dp icon.
     */
    public val lambda_2: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = {
            Image(imageVector = Icons.Default.ErrorOutline, 
                    contentDescription = null, 
                    modifier = Modifier.size(32.dp))
            Text(
                text = "Uyarı", 
                modifier = Modifier.padding(
                    all = 8.dp), 
                color = colorResource(R.color.colorAccent), style = MaterialTheme.typography.h6)
        })
    }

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

    /**
     * A single lazy-list item that hosts a web view with JavaScript enabled.
     */
    public val lambda_4: @Composable LazyItemScope.() -> Unit = {
        WebViewWithJavaScript()
    }
}
