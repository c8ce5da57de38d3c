package scoping;

import providers.ValueProvider;

/** Scoping for the component graph: a cached provider builds its value once. */
public final class CachedProviders {
    private CachedProviders() {}

    public static ValueProvider cache(ValueProvider delegate) {
        return new ValueProvider() {
            private volatile Object value;

            @Override
            public Object get() {
                // The volatile read skips the lock once a value is set. A null result is not kept,
                // so the delegate runs again on the next get.
                Object result = value;
                if (result == null) {
                    synchronized (this) {
                        result = value;
                        if (result == null) {
                            result = delegate.get();
                            value = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
