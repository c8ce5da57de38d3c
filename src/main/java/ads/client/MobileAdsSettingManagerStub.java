/*
 * Server side of MobileAdsSettingManager: a subclass supplies the methods, and K4 routes incoming
 * transaction codes 1 to 18 to them. Cases that take arguments read them in the proxy's write
 * order, call O3_2.b on the data, invoke the method, then write the no-exception header. Getter
 * cases call the method, write the header, then write the result. An unknown code returns false
 * and writes nothing to the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperHelper;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.Y8;
import com.google.android.gms.internal.ads.c8;
import com.google.android.gms.internal.ads.d8;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends N3_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean K4(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                start();
                reply.writeNoException();
                break;
            case 2:
                float volume = data.readFloat();
                // Every case that reads arguments calls O3_2.b only after all reads and before the
                // method call; keep that order when adding a case.
                O3_2.b(data);
                setAppVolume(volume);
                reply.writeNoException();
                break;
            case 3:
                String appId = data.readString();
                O3_2.b(data);
                setAppId(appId);
                reply.writeNoException();
                break;
            case 4:
                // The flag arrives as int 1 or 0 from the proxy and is decoded with O3_2.f.
                boolean muted = O3_2.f(data);
                O3_2.b(data);
                setAppMuted(muted);
                reply.writeNoException();
                break;
            case 5:
                // Code 5 reads the binder first and then the string, matching the proxy's
                // setAppMetadata.
                ObjectWrapper metadataWrapper = ObjectWrapperHelper.asInterface(data.readStrongBinder());
                String metadataValue = data.readString();
                O3_2.b(data);
                setAppMetadata(metadataWrapper, metadataValue);
                reply.writeNoException();
                break;
            case 6:
                // Code 6 reads the string first and then the binder; swapping these reads would
                // misparse what the proxy's openDebugMenu sends.
                String debugMenuValue = data.readString();
                ObjectWrapper debugMenuWrapper = ObjectWrapperHelper.asInterface(data.readStrongBinder());
                O3_2.b(data);
                openDebugMenu(debugMenuWrapper, debugMenuValue);
                reply.writeNoException();
                break;
            case 7:
                float appVolume = getAppVolume();
                // As in every getter case, the header comes first and the value second.
                reply.writeNoException();
                reply.writeFloat(appVolume);
                break;
            case 8:
                // The result is turned into 1 or 0 before the header is written, and the proxy
                // decodes it with O3_2.f.
                int appMuted = isAppMuted() ? 1 : 0;
                reply.writeNoException();
                // reading the field makes sure O3_2 is initialized
                ClassLoader classLoader = O3_2.a;
                reply.writeInt(appMuted);
                break;
            case 9:
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                break;
            case 10:
                String userId = data.readString();
                O3_2.b(data);
                setUserId(userId);
                reply.writeNoException();
                break;
            case 11:
                // W8.L4 converts the raw binder into the Y8 interface passed to
                // registerAdapterCreator.
                Y8 adapterCreator = W8.L4(data.readStrongBinder());
                O3_2.b(data);
                registerAdapterCreator(adapterCreator);
                reply.writeNoException();
                break;
            case 12:
                IBinder callbackBinder = data.readStrongBinder();
                // A null binder leaves the callback null, and initialize receives null.
                d8 initializationCallback = null;
                if (callbackBinder != null) {
                    // queryLocalInterface returns the object itself when it lives in this process
                    // and implements d8; otherwise the binder is wrapped in a c8 proxy under the
                    // same descriptor.
                    IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (callbackInterface instanceof d8) {
                        initializationCallback = (d8) callbackInterface;
                    } else {
                        initializationCallback = new c8(callbackBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 4);
                    }
                }
                O3_2.b(data);
                initialize(initializationCallback);
                reply.writeNoException();
                break;
            case 13:
                List adapterStatuses = getAdapterStatuses();
                reply.writeNoException();
                // writeTypedList writes a null list as a marker that the proxy's
                // createTypedArrayList reads back as null.
                reply.writeTypedList(adapterStatuses);
                break;
            case 14:
                // O3_2.a reads the parcelable with RequestConfigurationParcel.CREATOR, mirroring
                // O3_2.c in the proxy.
                RequestConfigurationParcel requestConfiguration = (RequestConfigurationParcel) O3_2.a(data, RequestConfigurationParcel.CREATOR);
                O3_2.b(data);
                setRequestConfiguration(requestConfiguration);
                reply.writeNoException();
                break;
            case 15:
                openAdInspector();
                reply.writeNoException();
                break;
            case 16:
                IBinder listenerBinder = data.readStrongBinder();
                // Same local-or-proxy pattern as code 12: a null binder gives a null listener, and
                // a remote one is wrapped in AdInspectorClosedListenerProxy.
                AdInspectorClosedListener adInspectorClosedListener = null;
                if (listenerBinder != null) {
                    IInterface listenerInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (listenerInterface instanceof AdInspectorClosedListener) {
                        adInspectorClosedListener = (AdInspectorClosedListener) listenerInterface;
                    } else {
                        adInspectorClosedListener = new AdInspectorClosedListenerProxy(listenerBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 4);
                    }
                }
                O3_2.b(data);
                setInspectorClosedListener(adInspectorClosedListener);
                reply.writeNoException();
                break;
            case 17:
                boolean debugMode = O3_2.f(data);
                O3_2.b(data);
                setDebugMode(debugMode);
                reply.writeNoException();
                break;
            case 18:
                String plugin = data.readString();
                O3_2.b(data);
                setPlugin(plugin);
                reply.writeNoException();
                break;
            default:
                // Returning false here skips the shared return true and leaves the reply
                // unwritten.
                return false;
        }
        return true;
    }

}
