package app.ui;

/**
 * Failed-check helpers: each throws IllegalStateException with the given message, so the code after
 * a call never runs.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {}

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportErrorWithPrefix(String value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
