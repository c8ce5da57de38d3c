/*
 * Shows a banner ad in Compose by hosting one remembered AdView through AndroidView. A
 * DisposableEffect keyed on the lifecycle owner attaches an AdViewLifecycleObserver for that view.
 * When the effect leaves composition or the owner changes, it detaches the observer and destroys
 * the view.
 */
package app.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.model.AdMetaData
import app.owner.AdViewLifecycleObserver
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest

@Composable
fun AdMobBanner(
    modifier: Modifier = Modifier,
    adMetaData: AdMetaData,
) {
    val context = LocalContext.current
    val lifeCyclyOwner = LocalLifecycleOwner.current
    // remember keeps one AdView across recompositions, so the effect, the observer and the factory
    // all act on the same instance.
    val adView = remember {
        AdView(context)
    }

    DisposableEffect(lifeCyclyOwner) {
        val observer = AdViewLifecycleObserver(adView)
        lifeCyclyOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCyclyOwner.lifecycle.removeObserver(observer)
            adView.destroy()
        }
    }
    // The factory runs only when the view is first created, so size, unit id and request come from
    // the adMetaData of that composition. adSizes must hold at least one entry, or indexing it
    // throws.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        factory = {
            adView.apply {
                // The first of the requested sizes; each caller asks for one, matching its slot.
                setAdSize(adMetaData.adSizes[0])

                adUnitId = adMetaData.adUnitId

                loadAd(AdManagerAdRequest.Builder().build())
                adListener = AdMobBannerListener(adView)
            }
        },
    )
}
