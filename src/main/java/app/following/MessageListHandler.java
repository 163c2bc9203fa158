/*
 * Handles a fetched page of message tab items for MessageRepository. On a first load it sets the
 * connection status. It then runs MessageDetailEmitter on the io scheduler to pick each item's
 * language detail, and delivers the updated list on the main thread to a ChannelListObserver built
 * from this handler.
 */
package app.following;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.MessageTabItem;

import java.util.List;

import l2.b.a.n.paging.PageCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageListHandler extends Lambda<Unit> implements Function1<List<? extends MessageTabItem>, Unit> {
    public final MessageRepository repository;
    public final boolean updateStatus;
    public final PageCallback callback;

    @Override
    public Unit invoke(List<? extends MessageTabItem> list) {
        if (this.updateStatus) {
            // Only the first load reports EMPTY or SUCCESS; later pages leave connectionStatus
            // alone.
            if (list.isEmpty()) {
                this.repository.viewModel.connectionStatus.postValue(ConnectionStatus.EMPTY);
            } else {
                this.repository.viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
            }
        }

        MessageRepository messageRepository = this.repository;
        MessageDetailEmitter emitter = new MessageDetailEmitter<>(messageRepository, list);
        io.reactivex.Observable observable = io.reactivex.Observable.create(emitter);
        // The detail search runs off the main thread, and observeOn hands the resulting list back
        // to the main thread.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ChannelListObserver<>(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        return Unit.INSTANCE;
    }

    public MessageListHandler(MessageRepository repository, boolean updateStatus, PageCallback callback) {
        super(1);
        this.repository = repository;
        this.updateStatus = updateStatus;
        this.callback = callback;
    }

}
