/*
 * RxJava consumer for a fetched audience cover: it posts SUCCESS, then EMPTY when the list exists
 * but has no entries, and publishes the cover to a caller-supplied LiveData.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;
import com.dravavel.whalelivestream.network.response.PkAudience;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/** Marks success (or empty for an empty list) and publishes the audience list. */
public final class PkAudienceListSuccessConsumer<T> implements Consumer {
    public final ConnectViewModelHolder viewModel;
    /**
     * Caller-owned LiveData that receives every cover passed in, empty ones included.
     */
    public final androidx.lifecycle.MutableLiveData listData;

    @Override
    public void accept(Object o) {
        GetPKAudienceListCover cover = (GetPKAudienceListCover) o;
        viewModel.connectionStatus.postValue(ConnectionStatus.SUCCESS);
        ArrayList<PkAudience> pkAudienceList = cover.getPkAudienceList();
        // A null list is not treated as empty, so the status stays SUCCESS. Since postValue keeps
        // only the latest pending value, observers may see EMPTY without ever seeing SUCCESS.
        if (pkAudienceList != null && pkAudienceList.size() == 0) {
            viewModel.connectionStatus.postValue(ConnectionStatus.EMPTY);
        }
        // Published even when the list is empty, so observers always get the latest cover.
        listData.postValue(cover);
    }

    public PkAudienceListSuccessConsumer(ConnectViewModelHolder viewModel, androidx.lifecycle.MutableLiveData listData) {
        this.viewModel = viewModel;
        this.listData = listData;
    }
}
