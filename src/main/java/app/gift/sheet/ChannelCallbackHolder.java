/*
 * Implements the ResultMarker interface without adding behavior; it only keeps a reference to the
 * owning GiftFragment.
 */
package app.gift.sheet;

import app.ui.callback.ResultMarker;

public final class ChannelCallbackHolder implements ResultMarker {
    public final GiftFragment owner;
    public ChannelCallbackHolder(GiftFragment owner) {
        this.owner = owner;
    }
}
