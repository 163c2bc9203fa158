package app.live.followslive.holder;

public final class NoOpListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    /**
     * The banner dots are plain tabs, so nothing is set on them.
     */
    @Override
    public final void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
    }
}
