package app.owner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView

/**
 * Pauses the banner while its screen is in the background and resumes it on return; the banner's
 * composable destroys the view when it leaves.
 */
class AdViewLifecycleObserver(private val adView: AdView) : DefaultLifecycleObserver {
    /**
     * Pairs with onPause, so a backgrounded banner stops refreshing and loading ads until it
     * returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        adView.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        adView.pause()
    }
}
