/*
 * Callback that receives a LiveLinkConnectorModel when that connector is accepted or rejected.
 */
package app.ui.callback;

import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;

public interface ConnectorCallback {
    void onAccept(LiveLinkConnectorModel connector);

    void onReject(LiveLinkConnectorModel connector);
}
