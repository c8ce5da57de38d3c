/*
 * Adapts one object to many callback interfaces: each instance wraps a target and a type number,
 * and each callback casts target to the class it expects before it forwards or acts on it. The
 * secondary constructors choose the target for some types: a Bundle, a main-thread Handler, a
 * cached thread pool or a work database. construct and visit branch on type, and every other
 * method assumes target already has the right class, so a wrong pairing fails with
 * ClassCastException only when that method is called. The menu callbacks relay events between menu
 * views, presenters and fragment menu providers. The remaining methods create instances for Gson's
 * ObjectConstructor, fill media metadata bundles, parse settings JSON and turn overlay events into
 * dispatched events.
 */
package app.bridge

import accessibility.AccessibilityCommand
import adload.AdLoadTracker
import ads.ResourceRequest
import ads.TaggedRunnable
import adsconfig.LoadingScreens
import adview.AdOverlayHost
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.d_2
import androidx.work.impl.WorkDatabase
import appcompat.CommentCardKt
import callbacks.ResultCallback
import clock.CommentItemKt
import com.google.android.gms.internal.ads.M5_2
import com.google.android.gms.internal.ads.Od
import com.google.android.gms.internal.ads.Pq
import com.google.android.gms.internal.ads.b2_2
import com.google.android.gms.internal.ads.c2_2
import com.google.android.gms.internal.ads.qr
import com.google.android.gms.internal.ads.sc
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import events.EventSink
import fragments.FragmentMenuProvider
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging.CrashLogger
import menu.BasePresenter
import menu.MenuBuilderCallback
import menu.MenuBuilderItem
import menu.MenuCallback
import menu.MenuItemView
import menu.MenuPresenter
import menu.PresenterCallback
import menu.ShowingMenu
import org.json.JSONException
import org.json.JSONObject
import persistence.PathVisitor
import persistence.QueryStore
import queries.EntryStore
import queries.TrackedEntry
import reflection.ReflectionHelper
import session.SessionData
import settings.FeatureFlagData
import settings.Settings
import snapshot.IndexedNode
import strings.ModifierHelper
import threads.WorkerThreadFactory
import transforms.BreakingNewsBarKt
import tree.NodePath
import tree.NodeVisitor
import tree.WriteSet
import widget.ActionPresenter
import widget.MenuItemHoverListener
import widget.ToolbarMenuClickListener

/** Multi-purpose adapter; [type] selects what each callback does with [target]. */
class TaggedDelegate(
    var target: Any?,
    val type: Int
) : Pq, Od,
    AccessibilityCommand, b2_2, ResultCallback, NodeVisitor, PathVisitor, ObjectConstructor<Any?>, EventSink,
    MenuItemHoverListener, d_2, PresenterCallback, MenuBuilderCallback {

    /**
     * Wraps the database as target with type 18.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 18)

    /**
     * Zero core threads, no thread limit and a SynchronousQueue mean each task goes straight to an
     * idle thread or a new one, and idle threads exit after 60 seconds; the instance gets type 17.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        ),
        17
    )

    /**
     * Type 10 gets an empty Bundle, which the put methods write into; type 11 gets a Handler on
     * the main looper; any other type gets a new ConcurrentHashMap.
     */
    constructor(type: Int) : this(
        when (type) {
            10 -> Bundle()
            11 -> Handler(Looper.getMainLooper())
            else -> ConcurrentHashMap<Any?, Any?>().also { AtomicInteger(0) }
        },
        type
    )

    /**
     * The flag is ignored, and target starts as null.
     */
    constructor(type: Int, flag: Boolean) : this(null, type)

    /**
     * Fragment menu providers see the item first, and the first one that handles it ends the
     * search with true. Only if none does is the item passed to the toolbar's own click listener,
     * which forwards it to the window callback with feature id 0. Without an ActionMenuView click
     * listener the item is reported as unhandled.
     */
    override fun onMenuItemSelected(menu: MenuCallback, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).mOnMenuItemClickListener
        if (listener != null) {
            val toolbar = (listener as ToolbarMenuClickListener).toolbar
            val providers = toolbar.mMenuHostHelper.mMenuProviders.iterator()
            while (providers.hasNext()) {
                if ((providers.next() as FragmentMenuProvider).manager.dispatchOptionsItemSelected()) {
                    return true
                }
            }
            val clickListener = toolbar.mOnMenuItemClickListener
            return if (clickListener != null) {
                (clickListener as CommentCardKt).actionBar.windowCallback.onMenuItemSelected(0, item)
            } else {
                false
            }
        }
        return false
    }

    override fun onCloseMenu(menu: MenuCallback, allMenusAreClosing: Boolean) {
        // A submenu closes its root menu first so the whole chain closes, and only then is the
        // presenter's callback told.
        if (menu is MenuBuilderItem) menu.rootMenu.close(false)
        (target as ActionPresenter).callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Elapsed time is the current wall-clock time minus startTime, so startTime must come from
     * System.currentTimeMillis; for example, start 1,000 and now 1,250 reports 250.
     */
    override fun c(i: Int, startTime: Long) {
        (target as AdLoadTracker).reporter.reportSuccess(i, System.currentTimeMillis() - startTime)
    }

    /**
     * Type 14 treats target as a Class and allocates it without running any constructor. Every
     * other type treats target as a no-argument Constructor and calls it. Every failure is
     * rethrown as a RuntimeException.
     */
    override fun construct(): Any? = when (type) {
        14 -> {
            val rawType = target as Class<*>
            try {
                UnsafeAllocator.INSTANCE.newInstance(rawType)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of $rawType. Registering an InstanceCreator" +
                        " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }

        else -> {
            val constructor = target as Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                    e
                )
            } catch (e: InvocationTargetException) {
                // Passes on the exception the constructor itself threw rather than the reflection
                // wrapper around it.
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                    e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). " +
                        "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. " +
                        "If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
    }

    override fun e(event: c2_2?) {
        (target as sc).c(event)
    }

    /**
     * Cancels the delayed submenu switch that onItemHoverEnter posted with this menu as its token.
     */
    override fun onItemHoverExit(menu: MenuCallback, item: MenuItem?) {
        (target as MenuPresenter).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun g(message: String, i: Int, startTime: Long) {
        (target as AdLoadTracker).reporter.reportFailure(i, System.currentTimeMillis() - startTime, null, null, message)
    }

    /**
     * Slides the view a full width off screen and makes it transparent. Returns false and leaves
     * the view unchanged when the behavior does not allow dismissing it.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<View>
        if (behavior.canSwipeDismissView(view)) {
            // 1 is View.LAYOUT_DIRECTION_RTL.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.swipeDirection
            // Direction 0 in RTL or direction 1 in LTR moves the view left, and every other case
            // moves it right; for example, LTR with direction 0 and width 300 offsets by +300.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0f
            return true
        }
        return false
    }

    /**
     * Any pending hover action is dropped first. The hovered menu is then looked up among the
     * showing menus, and if it is not showing, nothing is scheduled.
     */
    override fun onItemHoverEnter(menu: MenuCallback, item: MenuItemView?) {
        val presenter = target as MenuPresenter
        val handler = presenter.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = presenter.showingMenus
        var index = -1
        for (position in 0 until showingMenus.size) {
            if (menu === (showingMenus[position] as ShowingMenu).menu) {
                index = position
                break
            }
        }
        if (index == -1) {
            return
        }
        // This is the menu after the hovered one, or null when the hovered one is last; for
        // example, with three showing menus and the hovered menu at index 2, nextMenu is null.
        val nextIndex = index + 1
        val nextMenu = if (nextIndex < showingMenus.size) showingMenus[nextIndex] as ShowingMenu else null
        // Runs 200 ms later, and the menu token lets onItemHoverExit cancel just this post.
        handler.postAtTime(
            TaggedRunnable(19, this, nextMenu, item, menu),
            menu,
            SystemClock.uptimeMillis() + 200L
        )
    }

    /**
     * What the accumulator holds depends on type. Type 12 counts paths missing from the
     * QueryStore, type 16 adds each node as a write under target's path, and type 19 filters calls
     * for a wrapped visitor. Every other type marks tracked entries complete.
     */
    override fun visit(path: NodePath?, value: Any?, accumulator: Any?): Any? {
        when (type) {
            12 -> {
                val count = accumulator as Int
                // For example, accumulator 2 and a path that find returns null for gives 3.
                return if ((target as QueryStore).find(path) == null) count + 1 else count
            }
            16 -> {
                val node = value as IndexedNode
                return (accumulator as WriteSet).addWrite((target as NodePath).child(path), node)
            }
            19 -> {
                // Only false values are forwarded, and they are passed with a null value; true
                // values return the accumulator unchanged.
                if (!(value as Boolean)) return (target as PathVisitor).visit(path, null, accumulator)

                return accumulator
            }

            else -> {
                val map = value as Map<*, *>
                for (entry in map.entries) {
                    val entryValue = entry.value as TrackedEntry
                    // Entries that are already complete are skipped. Every other entry is saved
                    // again as a copy with complete set to true and its other fields kept.
                    if (!entryValue.complete) {
                        (target as EntryStore).save(
                            TrackedEntry(
                                entryValue.id,
                                entryValue.query,
                                entryValue.lastUse,
                                true,
                                entryValue.active
                            )
                        )
                    }
                }

                // Returns null whatever the accumulator was.
                return null
            }
        }
    }

    /**
     * The presenter's own root menu is not treated as a submenu. Every other menu goes to the
     * presenter callback, and the result is false when there is no callback.
     */
    override fun onOpenSubMenu(menu: MenuCallback): Boolean {
        val presenter: BasePresenter = target as ActionPresenter
        if (menu === presenter.menu) return false
        (menu as MenuBuilderItem).item.itemId
        val callback = presenter.callback
        if (callback != null) return callback.onOpenSubMenu(menu)
        return false
    }

    override fun onMenuModeChange(menu: MenuCallback) {
        (target as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menu)
    }

    /**
     * Version 3 settings are read field by field; any other version logs a warning and returns
     * BreakingNewsBarKt.defaultSettings. A null json throws NullPointerException, and a missing
     * settings_version or features object throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject?): Settings {
        val receivedSettingsVersion: Int = json!!.getInt("settings_version")
        val settingsJsonTransform = when (receivedSettingsVersion) {
            3 -> BreakingNewsBarKt(15)
            else -> {
                CrashLogger.getLogger()
                    .warn(
                        "Could not determine SettingsJsonTransform for settings version " +
                            receivedSettingsVersion + ". Using default settings values.",
                        null
                    )
                BreakingNewsBarKt(14)
            }
        }
        val timeProvider = target as CommentItemKt
        return when (settingsJsonTransform.type) {
            14 -> BreakingNewsBarKt.defaultSettings(timeProvider)
            else -> {
                json.optInt("settings_version", 0)
                // Optional fields fall back to defaults: a 3600-second cache, an upload rate of 10
                // per minute, a backoff base of 1.2 and 60-second backoff steps.
                val cacheDuration: Int = json.optInt("cache_duration", 3600)
                val onDemandUploadRatePerMinute: Double =
                    json.optDouble("on_demand_upload_rate_per_minute", 10.0)
                val onDemandBackoffBase: Double = json.optDouble("on_demand_backoff_base", 1.2)
                val onDemandBackoffStepDurationSeconds: Int =
                    json.optInt("on_demand_backoff_step_duration_seconds", 60)
                // A missing session object gives the same default of 8 custom exception events.
                val sessionJsonTransform = if (json.has("session")) {
                    SessionData(
                        json.getJSONObject("session").optInt("max_custom_exception_events", 8),
                        1
                    )
                } else {
                    SessionData(JSONObject().optInt("max_custom_exception_events", 8), 1)
                }
                // Report collection defaults to on, while ANR and build-id collection default to
                // off.
                val featureFlagData = json.getJSONObject("features").run {
                    val collectReports: Boolean = optBoolean("collect_reports", true)
                    val collectAnrs: Boolean = optBoolean("collect_anrs", false)
                    val collectBuildIds: Boolean = optBoolean("collect_build_ids", false)
                    FeatureFlagData(collectReports, collectAnrs, collectBuildIds)
                }
                // Without expires_at, the expiry is now plus the cache duration in milliseconds; a
                // duration of 3600 adds 3,600,000. The 1000L keeps the product in Long.
                val expiresAt = if (json.has("expires_at")) {
                    json.optLong("expires_at")
                } else {
                    timeProvider.currentTimeMillis + (cacheDuration * 1000L)
                }
                Settings(
                    expiresAt,
                    sessionJsonTransform,
                    featureFlagData,
                    onDemandUploadRatePerMinute,
                    onDemandBackoffBase,
                    onDemandBackoffStepDurationSeconds
                )
            }
        }
    }

    /**
     * Each put method needs the type-10 instance, because it writes into the Bundle target. A key
     * listed in METADATA_KEYS_TYPE must be registered with the matching type (long 0, text 1,
     * bitmap 2, rating 3), or IllegalArgumentException is thrown. Keys that are not listed are
     * accepted.
     */
    fun putBitmap(key: String, bitmap: Bitmap?) {
        val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 2) {
            throw IllegalArgumentException(ModifierHelper.concat("The ", key, " key cannot be used to put a Bitmap"))
        }
        (target as Bundle).putParcelable(key, bitmap)
    }

    fun putLong(key: String, value: Long) {
        val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 0) {
            throw IllegalArgumentException(ModifierHelper.concat("The ", key, " key cannot be used to put a long"))
        }
        (target as Bundle).putLong(key, value)
    }

    fun putRating(key: String, value: RatingCompat) {
        val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 3) {
            throw IllegalArgumentException(ModifierHelper.concat("The ", key, " key cannot be used to put a Rating"))
        }
        (target as Bundle).putParcelable(key, value.rating as Parcelable)
    }

    /**
     * Stored as a CharSequence, so it uses the same text type check as putText.
     */
    fun putString(key: String, value: String?) {
        val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 1) {
            throw IllegalArgumentException(ModifierHelper.concat("The ", key, " key cannot be used to put a String"))
        }
        (target as Bundle).putCharSequence(key, value)
    }

    fun putText(sequence: CharSequence?, key: String) {
        val keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE
        if (keyTypes.containsKey(key) && (keyTypes[key] as Int) != 1) {
            throw IllegalArgumentException(ModifierHelper.concat("The ", key, " key cannot be used to put a CharSequence"))
        }
        (target as Bundle).putCharSequence(key, sequence)
    }

    /**
     * The flag is ignored, and nothing happens when webView is null.
     */
    override fun x(value: Boolean) {
        (target as AdOverlayHost).webView?.O()
    }

    /**
     * Records the event's id as the overlay id when the id is non-empty and the config flag is
     * off. The event code then selects the event to dispatch, and unlisted codes are ignored.
     */
    fun handleOverlayEvent(event: qr) {
        val resourceRequest = target as ResourceRequest
        val id = event.b
        val code = event.a
        if (!TextUtils.isEmpty(id) && !(LoadingScreens.instance.flags.get(M5_2.N8) as Boolean)) {
            resourceRequest.overlayId = id
        }
        when (code) {
            8152 -> resourceRequest.dispatchEvent("onLMDOverlayOpened", HashMap())
            8153 -> resourceRequest.dispatchEvent("onLMDOverlayClicked", HashMap())
            8155 -> resourceRequest.dispatchEvent("onLMDOverlayClose", HashMap())
            // Code 8157 clears the overlay state without dispatching anything.
            8157 -> {
                resourceRequest.overlayId = null
                resourceRequest.overlayData = null
                resourceRequest.overlayOpen = false
            }
            // All three failure codes dispatch the same event, carrying the code as its error
            // string, for example "8161".
            8160, 8161, 8162 -> {
                val hashMap = HashMap<String, String>()
                hashMap["error"] = code.toString()
                resourceRequest.dispatchEvent("onLMDOverlayFailedToOpen", hashMap)
            }
            else -> {
                // do nothing
            }
        }
    }
}
