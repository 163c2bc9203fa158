/*
 * Confirms an unblock on the blacklist screen. Kind 1 reaches the activity through the owner's
 * ref, shows the progress bar, and sends an UNBLOCK BlockBody through ProfileApi. It then observes
 * a fresh LiveData with a BlacklistRemoveObserver for the row at position.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.BlockType;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;
import com.dravavel.whalelivestream.network.body.BlockBody;
import com.dravavel.whalelivestream.network.response.BlocklistData;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.coin.callback.BlocklistRepository;
import app.me.kyc.actions.BlacklistRemoveObserver;
import app.me.kyc.actions.BlocklistUnblockListener;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;

/**
 * Positive button of a confirm dialog. kind selects the branch; any other kind throws
 * NullPointerException.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 1 is handled; owner must then be a BlocklistUnblockListener, and data a BlocklistData
     * or null.
     */
    public final int kind;
    /**
     * Index of the confirmed row, handed on to BlacklistRemoveObserver.
     */
    public final int position;
    public final Object owner;
    public final Object data;

    public ConfirmClickListener(int kind, int position, Object owner, Object data) {
        this.kind = kind;
        this.position = position;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 1: {
                // Unblocks the user of the confirmed row. The row leaves the list only once the
                // server has answered, through BlacklistRemoveObserver.
                BlacklistManageActivity activity = ((BlocklistUnblockListener) this.owner).ref.this$0;
                BlocklistData item = (BlocklistData) this.data;
                BlocklistRepository repository = activity.getViewModel().getBlocklistRepository();
                // A new LiveData per click, so observers left from earlier confirmations never see
                // this answer.
                MutableLiveData<Transporter> result = new MutableLiveData<>();
                repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                // A null row sends a null member id instead of failing here.
                BlockBody body = new BlockBody(BlockType.UNBLOCK.getValue(), item != null ? item.getBlockMemberId() : null);
                AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().blockUser(body),
                        new TransporterResultHandler(18, repository, result), new ErrorCallback(39, repository));
                // Registered after the request starts; LiveData still gives its latest value to a
                // new active observer, so an early answer is not lost, and the observer ends with
                // the activity's lifecycle.
                result.observe(activity, new BlacklistRemoveObserver<>(activity, this.position));
                return;
            }
            default:
                throw null;
        }
    }
}
