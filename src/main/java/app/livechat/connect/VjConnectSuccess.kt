/*
 * Delivers the list produced by the loader's Rx pipeline to its page callback, then marks the
 * pager's network state as loaded.
 */
package app.livechat.connect

import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.VjConnect

class VjConnectSuccess<T>(
        val owner: VjConnectPageLoader
) : io.reactivex.functions.Consumer<List<VjConnect>> {
    override fun accept(t: List<VjConnect>?) {
        owner.target.onPageResult(t as List<VjConnect?>)
        owner.pager.baseRepository.networkState.setValue(NetworkState.LOADED)
    }

}
