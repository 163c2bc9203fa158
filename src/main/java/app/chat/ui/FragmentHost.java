package app.chat.ui;

import app.ui.callback.ChannelMarker;

/**
 * Marker that HomeLiveFragment hands to its HomeAdapter. The banner pager reaches the fragment
 * through it, to pause pull-to-refresh while a banner is dragged.
 */
public final class FragmentHost implements ChannelMarker {
    public final HomeLiveFragment owner;

    public FragmentHost(HomeLiveFragment owner) {
        this.owner = owner;
    }
}
