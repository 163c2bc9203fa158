package app.chat.ui;

/**
 * The HomeLiveFragment whose connection-status handler built an EmptyCheckCallback; the callback
 * reloads that fragment's list.
 */
public final class OwnerRef {
    public final HomeLiveFragment homeLiveFragment;

    public OwnerRef(HomeLiveFragment homeLiveFragment) {
        this.homeLiveFragment = homeLiveFragment;
    }
}
