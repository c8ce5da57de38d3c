package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

internal object ComposableSingletonsLoginViewKt2 {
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
}
