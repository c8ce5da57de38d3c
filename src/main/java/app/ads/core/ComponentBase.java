/*
 * Base for ads components that reach shared services through one host object, which the chosen
 * constructor sets to a service container, a component core, a view, an ads host or a new
 * AdsContext. Each getter casts host to the type it expects, so which getters work depends on the
 * constructor used, and a mismatch throws ClassCastException. The logging helpers all go through
 * logInternal, which prints to logcat when the tag allows the level. When host is a ComponentCore
 * with a processor, it also forwards warnings and errors as a short prefixed line to the component
 * state's sink.
 */
package app.ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.rc;

import app.ads.context.AdsContext;
import app.checks.Preconditions;
import app.core.AdsComponentContract;
import app.core.AdsDispatcher;
import app.core.AdsLifecycle;
import app.core.AdsServices;
import app.core.AdsSettings;
import app.core.MessageBus;
import app.core.SessionStore;
import app.graphics.ColorUtils;
import app.host.AdsHost;
import app.host.AdsRequest;
import app.host.AdsRequestHandler;
import app.host.AdsResponse;
import app.host.ComponentListener;
import app.logging.EventLogger;
import app.request.RequestFactory;
import app.scheduling.ScheduledExecutor;
import app.util.ListUtils;

import java.io.Serializable;

public abstract class ComponentBase implements AdsComponentContract, ComponentListener {
    /**
     * Set once by a constructor; its runtime type decides which getters can be called without a
     * ClassCastException.
     */
    public final Object host;


    /**
     * Maps null to the empty string so formatLogMessage treats that part as absent; every other
     * value, Throwables included, becomes its toString form.
     */
    public static String stringify(Object obj) {

        if (obj == null) return "";

        if (obj instanceof String) return (String) obj;

        if (obj instanceof Boolean) return obj == Boolean.TRUE ? "true" : "false";

        if (obj instanceof Throwable) return obj.toString();

        return obj.toString();
    }

    /**
     * Joins the non-empty parts in order, with ": " after the message and ", " between later
     * parts. Example: message "Load failed", detail 5, extra null, exception "timeout" gives "Load
     * failed: 5, timeout"; with an empty message the text starts with the detail, as "5, timeout".
     */
    public static String formatLogMessage(String message, Object detail, Object extra, Object exception) {

        String detailStr = stringify(detail);
        String extraStr = stringify(extra);
        String exStr = stringify(exception);

        StringBuilder result = new StringBuilder();

        String separator = "";

        if (!TextUtils.isEmpty(message)) { result.append(message); separator = ": "; }
        if (!TextUtils.isEmpty(detailStr)) { result.append(separator); result.append(detailStr); separator = ", "; }
        if (!TextUtils.isEmpty(extraStr)) { result.append(separator); result.append(extraStr); separator = ", "; }
        if (!TextUtils.isEmpty(exStr)) { result.append(separator); result.append(exStr); }

        return result.toString();
    }

    // ── Constructors ────────────────────────────────────────────────

    public ComponentBase() {
        // getAdsService is the getter that casts host to AdsContext, the type this constructor
        // supplies.
        host = new AdsContext(this, 21);
    }

    public ComponentBase(AdsServices services) {

        Preconditions.checkNotNull(services);
        host = services;
    }


    public ComponentBase(View view) {

        this.host = view;
        Context context = view.getContext();
        ListUtils.resolveValue(context, 2130969398, ColorUtils.create(0.0F, 0.0F, 0.0F, 1.0F));
        ListUtils.resolveInteger(context, 2130969381, 300);
        ListUtils.resolveInteger(context, 2130969386, 150);
        ListUtils.resolveInteger(context, 2130969385, 100);
    }

    public ComponentBase(ComponentCore context) {

        Preconditions.checkNotNull(context);
        host = context;
    }

    /**
     * Unlike the services and core constructors, this one applies no check to its argument;
     * createResponse is the member that reads host as an AdsHost.
     */
    public ComponentBase(AdsHost host) { this.host = host; }

    public abstract void initialize();


    @Override
    public AdsResponse createResponse(AdsRequest input) {

        // Every call builds a new AdsRequestHandler from the host.
        AdsHost ctx = (AdsHost) host;
        return new AdsRequestHandler(ctx, 2);
    }


    public AdsSettings getAdConfig() {
        return ((AdsServices) host).settings;
    }

    /**
     * The require calls here and in the later getters vet each service before it is returned, so
     * callers get it only after that check passes.
     */
    public SessionStore getSessionStore() {
        SessionStore store = ((AdsServices) host).sessionStore;
        AdsServices.requireReady(store);
        return store;
    }

    public MessageBus getMessageBus() {
        MessageBus bus = ((AdsServices) host).messageBus;
        AdsServices.requireReady(bus);
        return bus;
    }

    public RequestFactory getRequestFactory() {
        // The core holds these services in untyped fields, so each getter casts to the concrete
        // type it returns.
        RequestFactory factory = (RequestFactory) ((ComponentCore) host).requestFactory;
        Preconditions.checkNotNull(factory);
        return factory;
    }

    public AdsGateway getGateway() {
        AdsGateway gw = (AdsGateway) ((ComponentCore) host).gateway;
        ComponentCore.requireSet(gw);
        return gw;
    }


    public ComponentState getSettings() {
        ComponentState s = (ComponentState) ((ComponentCore) host).state;
        ComponentCore.requireSet(s);
        return s;
    }


    /**
     * Unlike the other getters, this one casts host to AdsContext.
     */
    public fu getAdsService() {
        return rc.a.a((AdsContext) host);
    }

    public AdsProcessor getProcessor() {
        AdsProcessor proc = (AdsProcessor) ((ComponentCore) host).processor;
        ComponentCore.requireSet(proc);
        return proc;
    }


    @Override
    public AdsLifecycle getLifecycle() {
        AdsLifecycle ctx = ((AdsServices) host).lifecycle;
        AdsServices.requireSet(ctx);
        return ctx;
    }

    @Override
    public AdsDispatcher getDispatcher() {
        AdsDispatcher tm = ((AdsServices) host).dispatcher;
        AdsServices.requireSet(tm);
        return tm;
    }

    /**
     * Same lookup and check as getDispatcher, then passes flush on to the dispatcher.
     */
    public void flush() {
        AdsDispatcher tm = ((AdsServices) host).dispatcher;
        AdsServices.requireSet(tm);
        tm.flush();
    }

    @Override
    public EventLogger getEventLogger() {
        // This getter and the next two return the field with no readiness check, so callers get
        // whatever the services object holds.
        return ((AdsServices) host).eventLogger;
    }

    @Override
    public ScheduledExecutor getScheduledExecutor() {
        return ((AdsServices) host).scheduledExecutor;
    }

    @Override
    public Context getContext() {
        return ((AdsServices) host).context;
    }

    /**
     * The integer levels follow android.util.Log: 6 is ERROR, 5 WARN, 3 DEBUG and 2 VERBOSE.
     */
    public void logError(String message) { logInternal(6, message, null, null, null); }

    /**
     * The throwable goes into the detail slot, so the message still comes first in the formatted
     * text.
     */
    public void logErrorWithThrowable(Object detail, String message) {
        logInternal(6, message, detail, null, null);
    }

    public void logWarning(String message) { logInternal(5, message, null, null, null); }

    public void logWarningWithDetails(String message, Object detail, Serializable extra) {
        logInternal(5, message, detail, extra, null);
    }

    /**
     * The serializable value is passed as the detail, not the extra, so it prints right after the
     * message.
     */
    public void logWarningWithData(String message, Serializable extra) {
        logInternal(5, message, extra, null, null);
    }

    public void logDebug(Object detail, String message) { logInternal(3, message, detail, null, null); }

    public void logVerbose(String message) { logInternal(2, message, null, null, null); }

    public void logVerboseWithDetail(Object detail, String message) {
        logInternal(2, message, detail, null, null);
    }

    /**
     * The processor is resolved only when host is a ComponentCore; with any other host, or a core
     * whose processor is unset, only the logcat branch runs.
     */
    public void logInternal(int level, String message, Object detail, Object extra, Serializable exception) {

        // Logcat output happens in both branches; the processor only adds the forwarded WARN+ entry.
        AdsProcessor cached = host instanceof ComponentCore ? (AdsProcessor) ((ComponentCore) host).processor : null;

        if (cached != null) {

            {
                String tag = (String) AdsLogSettings.tag.get();
                if (Log.isLoggable(tag, level)) {
                    String logcatMsg = formatLogMessage(message, detail, extra, exception);
                    Log.println(level, tag, logcatMsg);
                }
            }

            // Only WARN and above are forwarded to the component state's sink
            if (level < 5) return;

            // Locking on the shared processor keeps concurrent forwarded entries from interleaving
            // on the sink.
            synchronized (cached) {
                Preconditions.checkNotNull(message);

                // The request factory's enabled flag picks one of two code characters, which
                // becomes the third character of the prefix.
                int codeVersion = ((RequestFactory) ((ComponentCore) cached.host).factory).isEnabled() ? 67 : 99;

                // Build the message string
                Object safeDetail = AdsProcessor.describe(detail);
                // Each part goes through AdsProcessor.describe before formatting, so the forwarded
                // text uses describe's output rather than the stringify form used for logcat.
                Object safeExtra = AdsProcessor.describe(extra);
                Object safeException = AdsProcessor.describe(exception);
                String fullMessage = formatLogMessage(message, safeDetail, safeExtra, safeException);

                // The prefix is "3", then the level's letter from the lookup string, then the code
                // character, then the version and a colon. Example: level 6 with the factory
                // enabled gives "3EC", then the version, ":" and the message, since index 6 is 'E'
                // and char 67 is 'C'.
                String out = "3"
                        + "01VDIWEA?".charAt(level)
                        + (char) codeVersion
                        + AdsVersion.version
                        + ":"
                        + fullMessage;
                // Truncate to 1024 characters
                if (out.length() > 1024) {
                    // A 1500-character entry keeps only its first 1024 characters, so long
                    // messages lose their tail, including any exception text.
                    out = out.substring(0, 1024);
                }

                ComponentState state = (ComponentState) ((ComponentCore) cached.host).state;
                // The entry is dropped without output when the core has no state or its state is
                // disabled.
                if (state != null && state.enabled) {
                    state.sink.write(out);
                } }
        } else {

            String tag = (String) AdsLogSettings.tag.get();
            if (Log.isLoggable(tag, level)) {
                String logcatMsg = formatLogMessage(message, detail, extra, exception);
                Log.println(level, tag, logcatMsg);
            }
        }
    }

}
