/*
 * Holds fixed Compose content blocks for a profile-editing screen: a header with a logo and title,
 * a prompt, button labels, and the title and message for an account-deletion confirmation. Each
 * block is a top-level internal value that is initialized once, so callers hand the same lambda
 * instance to a slot on every recomposition. Blocks typed with a RowScope receiver only fit slots
 * that supply that scope; the others fit plain no-argument slots. Two blocks are empty and draw
 * nothing.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R

/**
 * The modifier order matters here: size comes first, then clip and background, so the faint gray
 * tint fills the whole 100dp circle. Padding comes last and insets the image, leaving 100 - 2*16 =
 * 68dp for the drawable.
 */
internal val lambda1: @Composable RowScope.() -> Unit =
    {
        GlideImage(
            model = R.drawable.tgrtlogodiamond,
            contentDescription = null,
            modifier =
                Modifier
                    .size(100.dp)
                    .clip(CircleShape)
                    .background(Color.Gray.copy(alpha = 0.1f))
                    .padding(16.dp),
        )
        Text(
            text = "Update your profile",
            style = MaterialTheme.typography.h6,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier =
                Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.secondary),
        )
    }

/**
 * The explicit fontSize of 24sp and the Normal weight take precedence over the matching values in
 * the body1 style passed alongside them.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda2: @Composable () -> Unit =
    {
        Text(
            text = "Enter your email:",
            modifier =
                Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
    }

/**
 * Empty RowScope block; a slot given this shows no content.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda3: @Composable RowScope.() -> Unit =
    {
    }

/**
 * Only the text is set, so colour and typography come from the surrounding composition.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda4: @Composable RowScope.() -> Unit =
    {
        Text(text = "Update")
    }

/**
 * fillMaxWidth lets the CenterHorizontally alignment center children across the full available
 * width rather than a column shrunk to its content.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda5: @Composable () -> Unit =
    {
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses the same modifier chain as the header in lambda1, so this icon gets the same
            // 100dp tinted circle with a 68dp image area.
            GlideImage(
                model = R.drawable.ic_delete,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(100.dp)
                        .clip(CircleShape)
                        .background(Color.Gray.copy(alpha = 0.1f))
                        .padding(16.dp),
            )
            Text(
                text = "Hesabı Sil",
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.secondary),
            )
        }
    }

/**
 * Uses the same styling as the lambda2 prompt, so both message texts look alike.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda6: @Composable () -> Unit =
    {
        Text(
            text = "Hesabınızı silmek istediğinizden emin misiniz? Bu işlem geri alınamaz.",
            modifier =
                Modifier.padding(horizontal = 16.dp),
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
    }

/**
 * Empty no-argument block; a slot given this draws nothing.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda7: @Composable () -> Unit =
    {
    }

/**
 * White is set explicitly rather than inherited from the surrounding content colour.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda8: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "Güncelle",
            color = Color.White,
        )
    }

/**
 * The 8dp padding applies on all four sides of this bold 16sp label.
 */
@Suppress("ktlint:standard:property-naming")
internal val lambda9: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "Hesabı Sil",
            modifier =
                Modifier.padding(8.dp),
            color = colorResource(id = R.color.secondary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
