/*
 * Gives subclasses checked access to services held on the shared AdsServices host. Each getter
 * passes the service to ensureInitialized before returning it. onStart passes the dispatcher to
 * ensureReady before forwarding the start call to it.
 */
package app.core;

import app.ads.core.ComponentBase;

public abstract class ServiceAccessor extends ComponentBase {

    public ServiceAccessor(AdsServices host) {
        super(host);
    }

    public final Scheduler getDatabase() {
        Scheduler scheduler = ((AdsServices) host).scheduler;
        AdsServices.ensureInitialized(scheduler);
        return scheduler;
    }

    public final Router getPager() {
        Router router = ((AdsServices) host).router;
        AdsServices.ensureInitialized(router);
        return router;
    }

    public final Storage getSession() {
        Storage storage = ((AdsServices) host).storage;
        AdsServices.ensureInitialized(storage);
        return storage;
    }

    @Override
    public final void onStart() {
        // The readiness check runs before the call so that onStart never reaches a dispatcher that
        // has not passed ensureReady.
        AdsDispatcher dispatcher = ((AdsServices) host).dispatcher;
        AdsServices.ensureReady(dispatcher);
        dispatcher.onStart();
    }
}
