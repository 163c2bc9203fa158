/*
 * Click handler for the profile dialog's more button. It builds a two-entry popup list, report and
 * then either block or unblock, and shows it anchored to the clicked view.
 */
package app.dialog;

import android.view.View;

import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.media.PopupWindows;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.IndexActionHandler;

public final class MoreOptionsHandler extends Lambda implements Function1 {
    public final ProfilePreviewDialog this$0;

    public MoreOptionsHandler(ProfilePreviewDialog profilePreviewDialog) {
        super(1);
        this.this$0 = profilePreviewDialog;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        ArrayList options = CollectionsKt.arrayListOf(new String[]{this.this$0.getString(R.string.report)});
        ViewProfileCover profile = this.this$0.profile;
        // Unblock is offered only when the profile's blocked flag is exactly TRUE; a missing
        // profile or a null flag yields Block.
        String blockLabel = Intrinsics.areEqual(profile != null ? profile.getBlocked() : null, Boolean.TRUE) ? this.this$0.getString(R.string.unblock) : this.this$0.getString(R.string.block);
        options.add(blockLabel);
        // In the list given here, index 0 is report and index 1 is the block toggle.
        PopupWindows.showPopupWindow(this.this$0.getContext(), view, options, new IndexActionHandler(0, this));
        return Unit.INSTANCE;
    }
}
