/*
 * Routes a ComponentDialog's content, title, menu, key events and view lookups through an
 * AppCompatDelegateImpl that getDelegate creates once and caches. Every setContentView overload
 * first registers the dialog as lifecycle, saved-state and back-dispatcher owner on the decor
 * view. After that, the delegate builds its sub-decor before anything is placed in its content
 * frame. dismiss closes the dialog and then clears the delegate's posted work and registrations.
 */
package app.appcompat

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.bumptech.glide.KeyEventDispatch

/**
 * A themeResId of 0 makes the theme come from the context's dialogTheme attribute; any other id is
 * used as given, here and again for the delegate in init.
 */
abstract class DelegatingDialog(context: ContextThemeWrapper, themeResId: Int) : ComponentDialog(context, if (themeResId == 0) resolveThemeId(context) else themeResId) {

    companion object {
        private fun resolveThemeId(c: ContextThemeWrapper): Int {
            val outValue = TypedValue()
            c.theme.resolveAttribute(androidx.appcompat.R.attr.dialogTheme, outValue, true)
            return outValue.resourceId
        }
    }

    /**
     * This null initializer runs before init, so the delegate that init creates through
     * getDelegate is not overwritten afterwards.
     */
    @JvmField
    var delegate: AppCompatDelegateImpl? = null

    val keyHandler = DialogKeyHandler(this)

    init {
        // The delegate gets the same theme as the dialog and installs its content before onCreate;
        // onCreate calls installContent again after super.onCreate.
        getDelegate().apply {
            setTheme(if (themeResId == 0) resolveThemeId(context) else themeResId)
            installContent()
        }
    }

    final override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        (getDelegate() as AppCompatDelegateImpl).run {
            // The sub-decor must exist before its content frame can be looked up; afterwards the
            // current window callback is handed to the delegate's wrapper.
            ensureSubDecor()
            subDecor.findViewById<ViewGroup>(android.R.id.content).addView(view, params)
            windowCallbackWrapper.setWindow(window.callback)
        }
    }

    /**
     * Views inside the dialog can then find it as owner through the decor view's tags; window!!
     * throws if the dialog has no window yet.
     */
    fun setupViewTreeOwners() {
        val decor = window!!.decorView
        decor.setViewTreeLifecycleOwner(this)
        decor.setViewTreeSavedStateRegistryOwner(this)
        // OnBackPressedDispatcherOwner'ı doğrudan decor etiketine yazıyoruz
        decor.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, this)
    }

    /**
     * Exposes Dialog's own key dispatch, which code outside this class cannot reach through super,
     * without reentering the override below.
     */
    fun superDispatchKeyEvent(event: KeyEvent) = super.dispatchKeyEvent(event)

    @CallSuper
    final override fun dismiss() {
        // The dialog is dismissed first, then the delegate is marked destroyed and its entry in
        // activeDelegates, keyed by the activity's class name, is removed.
        super.dismiss()

        (getDelegate() as AppCompatDelegateImpl).run {
            val thiz = activity

            if (invalidatePanelMenuPosted)
                window.decorView.removeCallbacks(invalidatePanelMenuRunnable)

            isDestroyed = true

            if (localNightMode != -100)
                run { }

            AppCompatDelegateImpl.activeDelegates.remove(thiz.javaClass.name)

            actionBar?.d()

            menuRefreshTask?.a()
            titleRefreshTask?.a()
        }
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean = KeyEventDispatch.dispatchKeyEvent2(keyHandler, window!!.decorView, this, event)

    final override fun <T : View?> findViewById(id: Int): T? = (getDelegate() as AppCompatDelegateImpl).run {
        ensureSubDecor()
        window.findViewById<T>(id)
    }

    /**
     * Later calls return the cached delegate; the first call builds it with this dialog as both
     * arguments.
     */
    open fun getDelegate(): AppCompatDelegate = delegate ?: run {
        AppCompatDelegate.sharedState
        AppCompatDelegateImpl(this, this).also { delegate = it }
    }

    open fun getSupportActionBar(): ActionBar? = getDelegate().supportActionBar

    final override fun invalidateOptionsMenu() {
        (getDelegate() as AppCompatDelegateImpl).run {
            // Invalidation runs when there is no action bar, or when the support action bar
            // is showing.
            if (actionBar == null || supportActionBar!!.isShowing) {
                invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL)
            }
        }
    }

    /**
     * The delegate becomes Factory2 only when the inflater has no factory; a foreign one stays and
     * is logged. Running before super.onCreate lets inflation there use it.
     */
    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Kendi LayoutInflater Factory2'mizi kuruyoruz
        val impl = getDelegate() as AppCompatDelegateImpl
        LayoutInflater.from(impl.context).run {
            when {
                factory == null -> factory2 = impl
                factory2 !is AppCompatDelegateImpl -> Log.i("AppCompatDelegate", "The Activity's LayoutInflater already has a Factory installed so we can not install AppCompat's")
            }
        }

        super.onCreate(savedInstanceState)
        getDelegate().installContent()
    }

    public final override fun onStop() {
        super.onStop()

        (getDelegate() as AppCompatDelegateImpl).getSupportActionBar()?.setShowHideAnimationEnabled(false)
    }

    @CallSuper
    override fun setContentView(@LayoutRes layoutResID: Int) = setupViewTreeOwners().also { getDelegate().setContentView(layoutResID) }

    @CallSuper
    override fun setContentView(content: View) = setupViewTreeOwners().also { getDelegate().setContentView(content) }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        getDelegate().setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        getDelegate().setTitle(context.getString(titleId))
    }

    /**
     * Unlike addContentView, this empties the content frame first, so the given view becomes its
     * only child.
     */
    @CallSuper
    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        setupViewTreeOwners()
        (getDelegate() as AppCompatDelegateImpl).run {
            ensureSubDecor()

            val contentParent = subDecor.findViewById<ViewGroup>(android.R.id.content)
            contentParent.run {
                removeAllViews()
                addView(view, params)
            }
            windowCallbackWrapper.setWindow(window.callback)
        }
    }

}
