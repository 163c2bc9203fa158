/*
 * Processes one fetched page of VjConnect entries. On the first load it records whether the result
 * was empty, then it advances the pager's page counter. It then either delivers the entries
 * straight to the callback or runs them through an Rx pipeline off the main thread, whose outcome
 * reaches VjConnectSuccess or VjConnectError. Both routes end with the network state set to
 * LOADED.
 */
package app.livechat.connect

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.VJConnectListCover
import com.dravavel.whalelivestream.network.response.VjConnect

class VjConnectPageLoader(
        @JvmField val pager: VjConnectListDataSource<VjConnect>,
        val initialLoad: Boolean,
        val target: PageCallback<VjConnect>
) : (VJConnectListCover) -> Unit {
    override fun invoke(cover: VJConnectListCover) {
        if (initialLoad) {
            pager.baseRepository.connectionStatus.setValue(when {
                // A null list gives a null size, which is not 0, so it reports SUCCESS; only an
                // empty list reports EMPTY.
                cover.vjConnect?.size == 0 -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        // The counter advances here, before any result is delivered, so a later failure in the
        // pipeline does not roll it back.
        pager.page++
                when {
                    pager.vjConnects.isNullOrEmpty() || cover.vjConnect.isNullOrEmpty() -> {
                        val data = cover.vjConnect
                        target.onPageResult((data ?: emptyList<VjConnect>()) as List<VjConnect?>)
                        pager.baseRepository.networkState.setValue(NetworkState.LOADED)
                    }
                    else -> {
                        io.reactivex.Observable.create(VjConnectCoverEmitter<List<VjConnect>>(cover))
                                .flatMap(VjConnectRequestingMapper<Any, Any>(this) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<List<VjConnect>>>)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(VjConnectSuccess<VjConnect>(this), VjConnectError<VjConnect>(this), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
                    }
                }

    }
}
