package app.chat.ui;

import app.ui.callback.EmptyMarkerCallback;

/**
 * Marker that FollowingFragment hands to its FollowsAdapter. Channel rows reach the fragment
 * through it: a tap opens the player on the following channels, a long press shows the profile.
 */
public final class ListHost implements EmptyMarkerCallback {
    public final FollowingFragment owner;

    public ListHost(FollowingFragment owner) {
        this.owner = owner;
    }
}
