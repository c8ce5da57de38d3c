/*
 * Binder interface for app-wide ad settings: volume and mute, app and user ids, plugin, debug
 * mode, request configuration, adapter registration, initialization, and the inspector and debug
 * menu. MobileAdsSettingManagerProxy sends each call as a numbered transaction, and
 * MobileAdsSettingManagerStub decodes those numbers back into these methods.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.Y8;
import com.google.android.gms.internal.ads.d8;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface {
    void setAppMuted(boolean z);

    void openDebugMenu(ObjectWrapper objectWrapper, String str);

    void setAppVolume(float f);

    void setPlugin(String str);

    void setInspectorClosedListener(AdInspectorClosedListener adInspectorClosedListener);

    void setUserId(String str);

    float getAppVolume();

    void setDebugMode(boolean z) throws RemoteException;

    String getVersionString();

    void openAdInspector();

    void setAppId(String str);

    /**
     * The list is raw; the proxy fills it with Z7 items read from the reply.
     */
    List getAdapterStatuses();

    void initialize(d8 initializationCallback);

    void setRequestConfiguration(RequestConfigurationParcel requestConfigurationParcel);

    void start();

    void setAppMetadata(ObjectWrapper objectWrapper, String str);

    void registerAdapterCreator(Y8 adapterCreator);

    boolean isAppMuted();
}
