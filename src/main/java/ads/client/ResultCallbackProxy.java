/*
 * Client proxy for a ResultCallback binder; onResult sends an argument-free parcel as transaction
 * code 1.
 */
package ads.client;

import android.os.IBinder;

import ipc.ProxyBase;

public final class ResultCallbackProxy extends ProxyBase implements ResultCallback {
    public ResultCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onResult() {
        transact(obtainParcel(), 1);
    }
}
