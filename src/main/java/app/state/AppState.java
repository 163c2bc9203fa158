package app.state;

/**
 * Process-wide static state.
 */
public abstract class AppState {
    public static boolean isActive;
    public static String label;
}
