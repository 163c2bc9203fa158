package app.livestream.agora.event;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

import java.util.ArrayList;

import app.livechat.connect.ArrayListToObservableMapper;
import app.livechat.connect.ClearVjConnectListConsumer;
import app.livechat.connect.ConnectViewModelHolder;
import app.livechat.connect.ErrorDismissConsumer;
import app.livechat.connect.ProgressBarSubscriber;
import app.livechat.connect.VjConnectListObservable;
import livestream.chatroom.LiveRoomViewModel;

/**
 * When the connect-list dialog is confirmed, sends the activity's connectList through a request
 * chain built on the room manager.
 */
public final class ListConfirmClickListener implements DialogInterface.OnClickListener {
    public final LiveStreamActivity.ConnectListDialogCallback owner;

    public ListConfirmClickListener(LiveStreamActivity.ConnectListDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LiveStreamActivity activity = this.owner.activity;
        LiveRoomViewModel roomViewModel = activity.getViewModel();
        ArrayList arrayList = this.owner.activity.connectList;
        ConnectViewModelHolder roomManager = roomViewModel.getRoomManager();
        VjConnectListObservable vjConnectListObservable = new VjConnectListObservable<>(arrayList);
        // Every stage gets the same room manager, so the progress, clear and error handlers all
        // act on one holder.
        new n2.b.p.e.b.c<>(vjConnectListObservable)
                .b(new ProgressBarSubscriber<>(roomManager))
                .c(ArrayListToObservableMapper.INSTANCE)
                .g(n2.b.s.i.b)
                .d(n2.b.l.a.b.a())
                .e(new ClearVjConnectListConsumer<>(roomManager), new ErrorDismissConsumer<>(roomManager), n2.b.p.b.f.b, n2.b.p.b.f.c);
    }
}
