package providers;

import javax.inject.Provider;

/** A provider of one dependency of the hand-written component graph. */
public interface ValueProvider extends Provider<Object> {
}
