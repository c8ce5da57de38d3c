/*
 * Holds one shared lazy-list item composable that loads a bundled drawable through GlideImage into
 * a fixed 300 by 125 dp box.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R
import app.draw.cache.GlideImage

class MemoryGameImageLambda {
    companion object {
        /**
         * Crop scaling fills both fixed sides, so any part of the drawable outside that 12:5 ratio
         * is cut off.
         */
        val INSTANCE: @Composable LazyItemScope.() -> Unit = {
            GlideImage(
                id = R.drawable.memorygame,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .width(300.dp)
                    .height(125.dp)
            )
        }
    }
}
