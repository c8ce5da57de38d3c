/*
 * Component that records through startInitialization that onInitialize has run.
 */
package app.ads.core;

public abstract class InitializableComponent extends ComponentBase {

    public boolean initialized;


    public abstract void onInitialize();

    public final void startInitialization() {
        onInitialize();
        // Set only after onInitialize returns, so if it throws, checkInitialized keeps throwing
        // IllegalStateException.
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }


    public InitializableComponent(ComponentCore context) { super(context); }
}
