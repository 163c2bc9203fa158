/*
 * Rx source that marks, in the given list, each connect whose member id also appears in the
 * pager's own connect list. For each pager entry it also posts to the pager's hasMoreData, and it
 * then emits the list once and completes.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class VjConnectRequestingEmitter<T> implements ObservableSource {
    public final VjConnectRequestingMapper mapper;
    public final List vjConnectList;

    public VjConnectRequestingEmitter(VjConnectRequestingMapper vjConnectRequestingMapper, List list) {
        this.mapper = vjConnectRequestingMapper;
        this.vjConnectList = list;
    }

    @Override
    public final void subscribe(Observer observableSource) {
        // Outer loop over the pager's connects. An empty pager list posts nothing and emits the
        // given list unchanged.
        for (Iterator connectIterator = this.mapper.loader.pager.vjConnects.iterator(); connectIterator.hasNext();) {
            VjConnect vjConnect = (VjConnect) connectIterator.next();
            Iterable iterable = this.vjConnectList;
            boolean requesting = true;
            Object found = null;
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object candidate = it.next();
                // Member ids are compared with Objects.equals, so two null ids match. Only the
                // first match in the given list is used.
                if (Objects.equals(vjConnect.getMemberId(), ((VjConnect) candidate).getMemberId())) {
                    found = candidate;
                    break;
                }
            }
            VjConnect matchingConnect = (VjConnect) found;
            if (matchingConnect != null) {
                // The matching entry of the given list is mutated in place. The pager's own entry
                // is left as it is.
                matchingConnect.setRequesting(true);
                // Each pager entry posts TRUE when matched and FALSE when not. postValue keeps
                // only the latest value until the main thread runs, so observers may see just the
                // last one. For example, with pager entries A and B and a given list holding only
                // B, the posts are FALSE then TRUE, and TRUE is what remains.
                this.mapper.loader.pager.hasMoreData.postValue(Boolean.valueOf(requesting));
            } else {
                this.mapper.loader.pager.hasMoreData.postValue(Boolean.valueOf(!requesting));
            }
        }
        // The same list object that came in is emitted, now with its matched entries flagged.
        observableSource.onNext(this.vjConnectList);
        observableSource.onComplete();
    }
}
