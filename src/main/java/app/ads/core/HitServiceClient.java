/*
 * Keeps a connection to a remote hit service and sends hit payloads over it as a parcel
 * transaction. The service field doubles as the connection flag: it is non-null while connected,
 * and disconnect unbinds and clears it. Each successful send starts the timer and schedules the
 * next dispatch using a configured interval. The public entry points check the calling thread and
 * the component's initialization before doing anything.
 */
package app.ads.core;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import binding.ServiceBinder;
import remote.RemoteProxy;
import scheduling.ScheduledExecutor;
import threading.RequestFactory;
import validation.ArgumentChecks;

public final class HitServiceClient extends InitializableComponent {
    /**
     * Null means not connected. isConnected and sendHits read this field, and disconnect resets
     * it.
     */
    public CommentCardNewsKt service;
    public final DispatchTimer wrapper;
    public final LoadingScreens serviceConnection;
    public final MemoryGameCardsDerived dispatchScheduler;

    public HitServiceClient(ComponentCore components) {
        super(components);
        wrapper = new DispatchTimer((ScheduledExecutor) components.scheduler, 0);
        serviceConnection = new LoadingScreens(this, 0);
        dispatchScheduler = new MemoryGameCardsDerived(this, components, 2);
    }

    @Override
    public final void onInitialize() {

    }

    public final void disconnect() {
        RequestFactory.checkThread();
        checkInitialized();
        // Both unbind exceptions are swallowed so that a failed unbind cannot stop the service
        // reference from being cleared below.
        try {
            ServiceBinder connectionManager = ServiceBinder.getInstance();
            ComponentCore components = (ComponentCore) this.host;
            Context ctx = (Context) components.context;
            connectionManager.unbind(ctx, serviceConnection);
        } catch (IllegalStateException ignored) {
        } catch (IllegalArgumentException ignored) {
        }
        // Logging happens only when a service was actually held, so a second disconnect call is
        // silent.
        if (service != null) {
            service = null;
            AdsGateway nexusLogger = getGateway();
            nexusLogger.checkInitialized();
            RequestFactory.checkThread();
            RequestFactory.checkThread();
            MaxNewsCardUpdater maxHandler = (MaxNewsCardUpdater) nexusLogger.cardUpdater;
            maxHandler.checkInitialized();
            maxHandler.logVerbose("Service disconnected");
        }
    }

    public final boolean isConnected() {
        RequestFactory.checkThread();
        checkInitialized();
        return service != null;
    }

    public final boolean sendHits(MainScreenState hitPayload) {
        ComponentCore components = (ComponentCore) this.host;
        ArgumentChecks.notNull(hitPayload);
        RequestFactory.checkThread();
        checkInitialized();
        RemoteProxy serviceWrapper = this.service;
        // With no connection the method reports false and writes nothing, though a null payload
        // has already been rejected above.
        if (serviceWrapper == null) {
            return false;
        } else {
            String tag;
            // The secure flag selects which of two configured source tags is written into the
            // parcel.
            if (hitPayload.secure) {
                Object dispatcherConfig = components.dispatcher;
                tag = (String) AdsLogSettings.HIT_SOURCE_SECURE.get();
            } else {
                Object dispatcherConfig = components.dispatcher;
                tag = (String) AdsLogSettings.HIT_SOURCE_DEFAULT.get();
            }

            List args = Collections.EMPTY_LIST;
            Map params = hitPayload.params;
            long timestamp = hitPayload.timestamp;

            try {
                // The write order is params map, timestamp, tag, then an always-empty typed list,
                // and it must match the order the receiving side reads. The value 1 is the
                // transaction code.
                Parcel parcel = serviceWrapper.obtainData();
                parcel.writeMap(params);
                parcel.writeLong(timestamp);
                parcel.writeString(tag);
                parcel.writeTypedList(args);
                serviceWrapper.transact(parcel, 1);
                // A dispatch is scheduled only after transact returns without a RemoteException.
                this.scheduleDispatch();
                return true;
            } catch (RemoteException e) {
                logVerbose("Failed to send hits to AnalyticsService");
                return false;
            }

        }
    }

    public final void scheduleDispatch() {
        wrapper.start();
        ComponentCore components = (ComponentCore) this.host;
        Object dispatcherConfig = components.dispatcher;

        Long logic = (Long) AdsLogSettings.DISPATCH_INTERVAL.get();
        long interval = logic;
        // The interval comes straight from the DISPATCH_INTERVAL setting, which is unboxed from a
        // Long.
        dispatchScheduler.schedule(interval);
    }

}
