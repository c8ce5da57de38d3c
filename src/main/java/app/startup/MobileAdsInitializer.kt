/*
 * Starts mobile ads setup from a HomeActivity, letting one caller proceed per
 * MobileAdsSettingManager. A first lock checks and sets the manager's flags. A second lock around
 * settingManagerLock prepares the setting manager, registers a listener and an adapter creator,
 * and sends the request configuration if one is set. The remaining initialization is then handed
 * to gc.a or gc.b, or run on the calling thread.
 */
package app.startup

import android.os.RemoteException

import ads.client.ClientSingletons
import ads.client.MobileAdsSettingManager
import ads.client.RequestConfigurationParcel
import ads.client.SettingManagerBinder
import ads.client.SettingManagerListener

import com.dortanix.tgrthaber.presentation.HomeActivity
import com.google.android.gms.internal.ads.H9
import com.google.android.gms.internal.ads.M5_2
import com.google.android.gms.internal.ads.W8
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.gc
import com.google.android.gms.internal.ads.h6_2
import com.google.common.util.concurrent.v_2

import ads.config.ComponentCore

class MobileAdsInitializer(
    private val activity: HomeActivity
) {
    suspend operator fun invoke() {

        val manager = MobileAdsSettingManager.getInstance()

        // Only the first caller starts the initialization
        synchronized(manager.lock) {
            if (manager.isInitializing) {
                return
            }
            if (manager.isInitialized) {
                return
            }
            manager.isInitializing = true
        }

        // A RemoteException from any setup call in the try is caught, so M5_2.b and the thread
        // choice below still run.
        synchronized(manager.settingManagerLock) {
            try {
                manager.ensureSettingManager(activity)
                (manager.settingManager as SettingManagerBinder).registerListener(SettingManagerListener(manager, 0))
                (manager.settingManager as SettingManagerBinder).setAdapterCreator(W8())
                // The configuration is sent only if at least one of the two tags is not -1. With
                // both at -1, setRequestConfiguration is skipped.
                if ((manager.requestConfiguration as ComponentCore).tagForChildDirectedTreatment != -1
                    || (manager.requestConfiguration as ComponentCore).tagForUnderAgeOfConsent != -1
                ) {
                    val configuration = manager.requestConfiguration as ComponentCore
                    // This failure is caught on its own, so it does not reach the outer catch or
                    // stop the rest of the setup.
                    try {
                        (manager.settingManager as SettingManagerBinder).setRequestConfiguration(
                            RequestConfigurationParcel(configuration)
                        )
                    } catch (e: RemoteException) {
                        H9.r("Unable to set request configuration parcel.", e)
                    }
                }
            } catch (e: RemoteException) {
                H9.u("MobileAdsSettingManager initialization failed", e)
            }

            M5_2.b(activity)

            // Pick the thread that finishes the initialization
            if (h6_2.a.o() as Boolean && ClientSingletons.instance.flags.a(M5_2.F8) as Boolean) {
                H9.n("Initializing on bg thread")
                gc.a.execute(au(manager, activity, 19))
            } else if (h6_2.b.o() as Boolean && ClientSingletons.instance.flags.a(M5_2.F8) as Boolean) {
                gc.b.execute(v_2(manager, activity, 20))
            } else {
                H9.n("Initializing on calling thread")
                manager.initializeOnCallingThread(activity)
            }
        }
    }
}
