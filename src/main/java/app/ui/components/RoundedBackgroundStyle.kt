package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A background of [color] with corners rounded by [radius] dp. */
fun Modifier.roundedBackgroundStyle(color: Color, radius: Int): Modifier =
    background(color, RoundedCornerShape(radius.dp))
