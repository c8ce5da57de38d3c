/*
 * Binder interface that returns an adapter creator and the lite SDK version.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.Y8;

public interface MobileAdsInfo extends IInterface {
    Y8 getAdapterCreator();

    VersionInfo getLiteSdkVersion();
}
