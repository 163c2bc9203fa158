/*
 * Confirmation-button listener that sends a block request for the profile shown in a
 * ProfilePreviewDialog, using the given action string, and observes the reply with the dialog as
 * lifecycle owner.
 */
package app.dialog;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.network.body.BlockBody;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import app.ranking.viewmodel.BlockViewModel;

import unnamed.ResponseHandler;

public final class BlockConfirmListener implements DialogInterface.OnClickListener {
    public final ProfilePreviewDialog this$0;
    public final String $action;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action is sent unchanged; when the dialog holds no profile, the body carries a null
        // member id.
        ViewProfileCover profile;
        ((BlockViewModel) this.this$0.viewModel$delegate.getValue()).submitBlock(new BlockBody(this.$action, (profile = this.this$0.profile) != null ? profile.getMemberId() : null)).observe(this.this$0, new ResponseHandler<>(0, this));
    }

    public BlockConfirmListener(ProfilePreviewDialog profilePreviewDialog, String action) {
        this.this$0 = profilePreviewDialog;
        this.$action = action;
    }
}
