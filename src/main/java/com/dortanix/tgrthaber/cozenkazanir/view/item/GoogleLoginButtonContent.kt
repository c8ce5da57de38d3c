/*
 * Builds the Google sign-in button content, a logo beside a black label; the file-level opt-in is
 * required because GlideImage is experimental.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.item

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * The nested Row with CenterVertically keeps the 25 dp logo and the label centred on one line.
 */
internal val GoogleLoginButtonContent: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the logo as decorative, so accessibility services read
        // only the label.
        GlideImage(R.drawable.google_logo, null, Modifier.size(25.dp))
        Text("Google ile giriş yap", Modifier.padding(8.dp), color = Color.Black)
    }
}
