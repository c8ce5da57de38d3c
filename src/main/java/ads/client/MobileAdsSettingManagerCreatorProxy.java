/*
 * Client proxy bound to the IMobileAdsSettingManagerCreator descriptor through ProxyBase; it adds
 * no calls of its own.
 */
package ads.client;

import android.os.IBinder;

import ipc.ProxyBase;

public final class MobileAdsSettingManagerCreatorProxy extends ProxyBase {

    public MobileAdsSettingManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 4);
    }

}
