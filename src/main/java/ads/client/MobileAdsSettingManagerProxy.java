/*
 * Turns each MobileAdsSettingManager call into a Binder transaction on the wrapped IBinder. Each
 * method takes a parcel from obtainParcel, writes its arguments, and sends them under a fixed
 * code. Methods that return nothing use transact; getters use transactForResult, read one value
 * from the reply, then recycle the reply. The codes and the write order must match
 * MobileAdsSettingManagerStub.K4 exactly, or the stub will read the wrong method or misread
 * arguments.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.ObjectWrapper;
import ipc.ProxyBase;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.Y8;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.d8;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends ProxyBase implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 4);
    }

    @Override
    public final void setAppMuted(boolean z) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // reading the field makes sure O3_2 is initialized
        ClassLoader classLoader = O3_2.a;
        // The boolean travels as int 1 or 0, which the stub's code 4 decodes with O3_2.f.
        mobileAdsSettingManagerProxy.writeInt(z ? 1 : 0);
        transact(mobileAdsSettingManagerProxy, 4);
    }

    @Override
    public final void openDebugMenu(ObjectWrapper objectWrapper, String str) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // The stub's code 6 reads the string before the binder, so these two writes must stay in
        // this order.
        mobileAdsSettingManagerProxy.writeString(str);
        O3_2.e(mobileAdsSettingManagerProxy, objectWrapper);
        transact(mobileAdsSettingManagerProxy, 6);
    }

    @Override
    public final void setAppVolume(float f) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        mobileAdsSettingManagerProxy.writeFloat(f);
        transact(mobileAdsSettingManagerProxy, 2);
    }

    @Override
    public final void setPlugin(String str) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        mobileAdsSettingManagerProxy.writeString(str);
        transact(mobileAdsSettingManagerProxy, 18);
    }

    @Override
    public final float getAppVolume() {
        // The float must be read before recycle, because the reply parcel cannot be used
        // afterwards; the stub's code 7 writes it after the no-exception header.
        Parcel reply = transactForResult(this.obtainParcel(), 7);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final List getAdapterStatuses() {
        Parcel reply = transactForResult(this.obtainParcel(), 13);
        // createTypedArrayList builds new Z7 objects from the data the stub wrote with
        // writeTypedList, so the returned list stays valid after the reply is recycled; if the
        // stub wrote a null list, this returns null.
        ArrayList<Z7> createTypedArrayList = reply.createTypedArrayList(Z7.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(d8 initializationCallback) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // The stub's code 12 reads this back with readStrongBinder and wraps it as a d8, or passes
        // null when no binder arrives.
        O3_2.e(mobileAdsSettingManagerProxy, initializationCallback);
        transact(mobileAdsSettingManagerProxy, 12);
    }

    @Override
    public final void setRequestConfiguration(RequestConfigurationParcel requestConfigurationParcel) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // Written with O3_2.c and read on the stub side with O3_2.a and
        // RequestConfigurationParcel.CREATOR.
        O3_2.c(mobileAdsSettingManagerProxy, requestConfigurationParcel);
        transact(mobileAdsSettingManagerProxy, 14);
    }

    @Override
    public final void start() {
        // start carries no arguments, so the freshly obtained parcel is sent as is;
        // openAdInspector does the same under code 15.
        transact(obtainParcel(), 1);
    }

    @Override
    public final void registerAdapterCreator(Y8 adapterCreator) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // The stub's code 11 rebuilds the creator from the binder with W8.L4.
        O3_2.e(mobileAdsSettingManagerProxy, adapterCreator);
        transact(mobileAdsSettingManagerProxy, 11);
    }

    @Override
    public final void setAppId(String str) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        mobileAdsSettingManagerProxy.writeString(str);
        transact(mobileAdsSettingManagerProxy, 3);
    }

    @Override
    public final void setAppMetadata(ObjectWrapper objectWrapper, String str) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // Code 5 sends the binder before the string, the other way round from code 6.
        O3_2.e(mobileAdsSettingManagerProxy, objectWrapper);
        mobileAdsSettingManagerProxy.writeString(str);
        transact(mobileAdsSettingManagerProxy, 5);
    }

    @Override
    public final boolean isAppMuted() {
        Parcel reply = transactForResult(this.obtainParcel(), 8);
        // The stub's code 8 writes the flag as int 1 or 0, and O3_2.f turns it back into a boolean
        // here.
        boolean appMuted = O3_2.f(reply);
        reply.recycle();
        return appMuted;
    }

    @Override
    public final String getVersionString() {
        Parcel reply = transactForResult(this.obtainParcel(), 9);
        // readString returns null if the stub's code 9 wrote a null version string.
        String versionString = reply.readString();
        reply.recycle();
        return versionString;
    }

    @Override
    public final void setUserId(String str) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        mobileAdsSettingManagerProxy.writeString(str);
        transact(mobileAdsSettingManagerProxy, 10);
    }

    @Override
    public final void openAdInspector() {
        transact(obtainParcel(), 15);
    }

    @Override
    public final void setInspectorClosedListener(AdInspectorClosedListener adInspectorClosedListener) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // The stub's code 16 reads this binder and uses the local listener or wraps it in
        // AdInspectorClosedListenerProxy.
        O3_2.e(mobileAdsSettingManagerProxy, adInspectorClosedListener);
        transact(mobileAdsSettingManagerProxy, 16);
    }

    @Override
    public final void setDebugMode(boolean z) {
        Parcel mobileAdsSettingManagerProxy = obtainParcel();
        // Same 1 or 0 encoding as setAppMuted, but under code 17, which the stub decodes with
        // O3_2.f.
        mobileAdsSettingManagerProxy.writeInt(z ? 1 : 0);
        transact(mobileAdsSettingManagerProxy, 17);
    }
}
