package app.livechat.connect

import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.VjConnect

/**
 * Receives the page produced by the mapper chain that VjConnectPageLoader starts.
 */
class VjConnectSuccess<T>(
        val owner: VjConnectPageLoader
) : n2.b.o.c<List<VjConnect>> {
    override fun a(t: List<VjConnect>?) {
        owner.target.onPageResult(t as List<T?>)
        owner.pager.baseRepository.networkState.g(NetworkState.LOADED)
    }

}
