/*
 * Rx consumer that empties the list it receives, broadcasts it through an
 * UPDATED_CONNECT_WITH_VJ_LIST event and then hides the progress bar.
 */
package app.livechat.connect;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;

import java.util.ArrayList;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import io.reactivex.functions.Consumer;

public final class ClearVjConnectListConsumer<T> implements Consumer {
    public final ConnectViewModelHolder viewModelHolder;

    public ClearVjConnectListConsumer(ConnectViewModelHolder connectViewModelHolder) {
        this.viewModelHolder = connectViewModelHolder;
    }

    @Override
    public final void accept(Object o) {
        // The value must be an ArrayList, or a ClassCastException is thrown.
        ArrayList list = (ArrayList) o;
        // The caller's own list object is cleared, so every other holder of it sees it empty. The
        // event then carries this empty list under INTENT_OBJECT_LIST.
        list.clear();
        Intent intent = new Intent().putExtra("INTENT_OBJECT_LIST", list);
        AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_CONNECT_WITH_VJ_LIST, intent));
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
    }
}
