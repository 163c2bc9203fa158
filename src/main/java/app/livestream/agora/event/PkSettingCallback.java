/*
 * A marker object set as the PK settings dialog listener, carrying the observer that opened the
 * dialog.
 */
package app.livestream.agora.event;

import app.ui.callback.EventMarker;

public final class PkSettingCallback implements EventMarker {
    public final PkSettingObserver observer;

    public PkSettingCallback(PkSettingObserver pkSettingObserver) {
        this.observer = pkSettingObserver;
    }
}
