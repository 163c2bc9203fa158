/*
 * Watches connection status on the create-address screen. Only the status with ordinal 3 shows a
 * retry dialog, whose retry reloads the address detail; every other status returns Unit with no
 * effect.
 */
package app.address.book.dialog;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;

import app.live.ui.DialogHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateAddressStatusHandler
extends Lambda<kotlin.Unit>
implements Function1<ConnectionStatus, kotlin.Unit> {
    public final CreateAddressBookActivity activity;

    public CreateAddressStatusHandler(CreateAddressBookActivity createAddressBookActivity) {
        super(1);
        this.activity = createAddressBookActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "it");
        if (connectionStatus.ordinal() == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new CreateAddressRefreshAction(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
