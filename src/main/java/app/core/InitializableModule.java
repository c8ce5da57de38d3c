/*
 * Base for components that need a one-time initialization step, counted on the shared AdsServices
 * host. Construction raises the host's registered count. initialize() raises the initialized count
 * and sets the flag only when doInitialize() returns false. A true return leaves both unchanged.
 */
package app.core;

import app.ads.core.ComponentBase;

public abstract class InitializableModule extends ComponentBase {

    public boolean initialized;

    public InitializableModule(AdsServices host) {
        super(host);
        ((AdsServices) this.host).registeredComponents++;
    }

    public abstract boolean doInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((AdsServices) host).initializedComponents.incrementAndGet();
            initialized = true;
        }
    }
}
