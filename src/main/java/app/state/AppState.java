package app.state;

/**
 * Process-wide static state.
 */
public abstract class AppState {
    public static boolean isActive;
    public static String label;
    // Cleared by the host screen when it closes.
    public static Object stopLiveObserver;
}
