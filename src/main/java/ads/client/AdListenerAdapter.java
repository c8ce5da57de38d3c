/*
 * Forwards ad lifecycle events to the AdListener given at construction, and every forwarding
 * method first checks that the listener is not null. The load-failure, impression and shown events
 * have empty bodies and forward nothing. A show failure arrives as an AdErrorParcel and is
 * converted to an AdError before it is passed on.
 */
package ads.client;

import ads.AdListener;

public final class AdListenerAdapter extends AdListenerStub {
    public final AdListener listener;

    public AdListenerAdapter(AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public final void onAdFailedToLoad(int i) {

    }

    @Override
    public final void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
        if (listener != null) {
            AdListener adListener = listener;
            adListener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        if (listener != null) {
            AdListener adListener = listener;
            adListener.onAdClosed();
        }
    }

    @Override
    public final void onAdLoaded() {
        if (listener != null) {
            AdListener adListener = listener;
            adListener.onAdLoaded();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (listener != null) {
            AdListener adListener = listener;
            adListener.onAdDismissed();
        }
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdFailedToShow(AdErrorParcel adErrorParcel) {
        if (listener != null) {
            AdListener adListener = listener;
            // The parcel is converted with toAdError before the call, so adErrorParcel must be
            // non-null whenever a listener is set.
            adListener.onAdFailedToShow(adErrorParcel.toAdError());
        }
    }
}
