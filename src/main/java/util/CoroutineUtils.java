package util;

public final class CoroutineUtils {
    private CoroutineUtils() {}

    /** A component builder's required value must have been set before build(). */
    public static void checkRequirement(Object value, Class<?> type) {
        // Only null fails; type is used just for the message.
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
