/*
 * Callback over ConnectionStatus values that clears the ProfileBottomSheet's cached view lookups
 * when one particular status arrives and ignores every other status.
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

public final class ConnectionStatusListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final ProfileBottomSheet fragment;

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionStatus, "it");
        // only the ConnectionStatus constant at position 3 triggers this
        if (connectionStatus.ordinal() == 3) {
            this.fragment.clearViewCache();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConnectionStatusListener(ProfileBottomSheet profileBottomSheet) {
        // super(1) gives the function an arity of one, matching its single ConnectionStatus
        // argument.
        super(1);
        this.fragment = profileBottomSheet;
    }
}
