// Stand-in of the Mobile Ads SDK's setup state (the one app.startup.MobileAdsInitializer drives; the
// ad service is not rebuilt): it holds the locks and flags the initializer claims, a setting
// manager that connects to no ad service, and the request configuration with both tags unset.
// (The first commit's ads/client/MobileAdsSettingManager.java is the SDK's binder interface under
// this name; it stays out of the build.)
package ads.client

import android.content.Context
import ads.config.ComponentCore
import com.google.android.gms.internal.ads.H9

class MobileAdsSettingManager private constructor() {
    val lock = Any()
    val settingManagerLock = Any()
    var isInitializing = false
    var isInitialized = false
    var settingManager: Any? = null
        private set
    val requestConfiguration: Any = ComponentCore()

    fun ensureSettingManager(context: Context) {
        if (settingManager == null) settingManager = SettingManagerBinder()
    }

    /** Finishes setup: with no ad service there are no adapters to start, so it completes at once. */
    fun initializeOnCallingThread(context: Context) {
        (settingManager as SettingManagerBinder).start()
        H9.n("Mobile ads initialized (stand-in: no ad service, no adapters)")
    }

    companion object {
        private val shared by lazy { MobileAdsSettingManager() }

        @JvmStatic
        fun getInstance(): MobileAdsSettingManager = shared
    }
}

/** The setting manager the SDK would bind to its ad service; here it keeps what it is given. */
class SettingManagerBinder {
    private var listener: SettingManagerListener? = null
    var adapterCreator: Any? = null
        private set
    var requestConfiguration: RequestConfigurationParcel? = null
        private set

    fun registerListener(listener: SettingManagerListener) {
        this.listener = listener
    }

    fun setAdapterCreator(creator: Any) {
        adapterCreator = creator
    }

    @Throws(android.os.RemoteException::class)
    fun setRequestConfiguration(parcel: RequestConfigurationParcel) {
        requestConfiguration = parcel
    }

    fun start() {
        listener?.onInitializationComplete()
    }
}

/** Hears the end of setup and marks the manager initialized. */
class SettingManagerListener(private val manager: MobileAdsSettingManager, private val kind: Int) {
    fun onInitializationComplete() {
        synchronized(manager.lock) {
            manager.isInitializing = false
            manager.isInitialized = true
        }
    }
}

/** The request configuration as sent to the setting manager. */
class RequestConfigurationParcel(val configuration: ComponentCore)

/** The SDK's shared flag reader: no remote flags are served, so each flag reads its default. */
class ClientSingletons private constructor() {
    val flags = Flags()

    class Flags {
        fun a(flag: com.google.android.gms.internal.ads.AdsFlag): Any = flag.o()
    }

    companion object {
        val instance by lazy { ClientSingletons() }
    }
}
