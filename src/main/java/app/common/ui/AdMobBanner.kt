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
import app.model.NewsSource
import app.owner.AdViewLifecycleObserver
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest

@Composable
fun AdMobBanner(
    modifier: Modifier = Modifier,
    adMetadata: AdMetaData,
) {
    val context = LocalContext.current
    val lifeCyclyOwner = LocalLifecycleOwner.current
    // Remembered so recomposition keeps one AdView, the same instance the observer and the dispose
    // step act on.
    val adView = remember {
        AdView(context)
    }

    // Keyed on the lifecycle owner: if it changes, the old observer is removed and the view
    // destroyed before a new observer is added.
    DisposableEffect(lifeCyclyOwner) {
        val observer = AdViewLifecycleObserver(adView)
        lifeCyclyOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCyclyOwner.lifecycle.removeObserver(observer)
            adView.destroy()
        }
    }
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        factory = {
            adView.apply {
                // Only the mobile banner id gets the small banner; every other id, unknown ones
                // too, falls back to medium rectangle.
                setAdSize(
                    if (adMetadata.sizeId == NewsSource.MediaMetaData.AdSizeType.MOBILE_BANNER_AD.id)
                        AdSize.BANNER
                    else
                        AdSize.MEDIUM_RECTANGLE
                )

                // With neither unit id present the view gets an empty unit id.
                adUnitId = adMetadata.unitId ?: adMetadata.fallbackUnitId ?: ""

                loadAd(AdManagerAdRequest.Builder().build())
                // The listener is set after loadAd, so it only hears events that arrive after this
                // line runs.
                adListener = AdMobBannerListener(adView)
            }
        },
    )
}
