/*
 * Receives ad load results over Binder under the IAdLoadCallback descriptor and relays them to an
 * AdConfig. K4 maps transaction code 1 to onAdLoaded and code 2 to onAdFailedToLoad; code 2 first
 * reads an AdErrorParcel from the data. A success is forwarded with the n8 supplied at
 * construction, and only when both that object and the AdConfig are non-null.
 */
package ads.client;

import android.os.Parcel;

import ads.AdConfig;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.n8;

public final class AdLoadCallbackStub extends N3_2 implements AdLoadCallback {
    public final AdConfig loadListener;
    public final n8 adCallback;

    public AdLoadCallbackStub(AdConfig adConfig, n8 loadedAd) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.loadListener = adConfig;
        this.adCallback = loadedAd;
    }

    @Override
    public final boolean K4(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                // Any code other than 1 or 2 returns false and leaves the reply parcel untouched.
                return false;
            }
            AdErrorParcel adErrorParcel = (AdErrorParcel) O3_2.a(parcel, AdErrorParcel.CREATOR);
            O3_2.b(parcel);
            onAdFailedToLoad(adErrorParcel);
        } else {
            onAdLoaded();
        }
        // The no-exception header is written only after a handled code's method has returned.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) {
        AdConfig adConfig = this.loadListener;
        if (adConfig != null) {
            adConfig.onAdFailedToLoad(adErrorParcel.toAdError());
        }
    }

    @Override
    public final void onAdLoaded() {
        AdConfig adConfig = loadListener;
        if (adConfig != null) {
            n8 adCallback = this.adCallback;
            if (adCallback != null) {
                adConfig.onAdLoaded(adCallback);
            }
        }
    }
}
