/*
 * Dialog click handler that runs the activity's connect-with-VJ list through an RxJava pipeline.
 * The source is VjConnectListObservable built from that list. On subscribe, ProgressBarSubscriber
 * runs with the room manager. Each emission is flat-mapped by ArrayListToObservableMapper. Results
 * reach ClearVjConnectListConsumer and errors reach ErrorDismissConsumer, and both hold the same
 * room manager.
 */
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

public final class ListConfirmClickListener implements DialogInterface.OnClickListener {
    public final LiveStreamActivity.ConnectListDialogCallback owner;

    public ListConfirmClickListener(LiveStreamActivity.ConnectListDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LiveStreamActivity activity = this.owner.activity;
        LiveRoomViewModel roomViewModel = activity.getViewModel();
        ArrayList arrayList = this.owner.activity.connectWithVjList;
        // One room manager instance is shared by the subscribe hook and both consumers.
        ConnectViewModelHolder roomManager = roomViewModel.getRoomManager();
        VjConnectListObservable vjConnectListObservable = new VjConnectListObservable<>(arrayList);
        // subscribeOn moves the subscription and the source's work onto the io scheduler.
        // observeOn delivers values and errors on the Android main thread. The completion action
        // and the on-subscribe consumer passed to subscribe are RxJava's empty ones.
        io.reactivex.Observable.create(vjConnectListObservable)
                .doOnSubscribe(new ProgressBarSubscriber<>(roomManager))
                .flatMap(ArrayListToObservableMapper.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ClearVjConnectListConsumer<>(roomManager), new ErrorDismissConsumer<>(roomManager), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }
}
