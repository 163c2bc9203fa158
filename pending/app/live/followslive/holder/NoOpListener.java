package app.live.followslive.holder;

public final class NoOpListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NoOpListener instance = new NoOpListener();
}
