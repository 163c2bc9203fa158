package app.livechat.connect

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.VJConnectListCover
import com.dravavel.whalelivestream.network.response.VjConnect

class VjConnectPageLoader(
        val pager: VjConnectListDataSource,
        val initialLoad: Boolean,
        val target: PageCallback
) : (VJConnectListCover) -> Unit {
    override fun invoke(cover: VJConnectListCover) {
        if (initialLoad) {
            // Only the first page sets EMPTY or SUCCESS. A null list counts as SUCCESS, because a
            // null size is not equal to 0.
            pager.baseRepository.connectionStatus.g(when {
                cover.vjConnect?.size == 0 -> ConnectionStatus.EMPTY
                else -> ConnectionStatus.SUCCESS
            })
        }
        // The page number goes up before either branch delivers its result.
        pager.page++
                when {
                    // Nothing is combined when either list is null or empty, so the page is
                    // delivered exactly as received.
                    pager.vjConnects.isNullOrEmpty() || cover.vjConnect.isNullOrEmpty() -> {
                        val data = cover.vjConnect
                        target.onPageResult(data as List<VjConnect?>)
                        pager.baseRepository.networkState.g(NetworkState.LOADED)
                    }
                    else -> {
                        n2.b.p.e.b.c(VjConnectListEmitter2(cover))
                                .c(VjConnectRequestingMapper(this))
                                .g(n2.b.s.i.b)
                                .d(n2.b.l.a.b.a())
                                .e(VjConnectSuccess<VjConnect>(this), VjConnectError<VjConnect>(this), n2.b.p.b.f.b, n2.b.p.b.f.c)
                    }
                }

    }
}
