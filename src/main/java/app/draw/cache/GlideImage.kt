package app.draw.cache

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.Transition

/** Glide's image composable, under the name the app's cards import it by. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    transition: Transition.Factory? = null,
) = com.bumptech.glide.integration.compose.GlideImage(
    model = model,
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    transition = transition,
)

/** An image by its address, clipped to the shape when one is given. */
@Composable
fun GlideImage(imageUrl: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null, shape: Shape?) =
    GlideImage(imageUrl, null, if (shape != null) modifier.clip(shape) else modifier, colorFilter = colorFilter)
