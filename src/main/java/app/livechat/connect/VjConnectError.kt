/*
 * Handles a failed connection-list fetch by giving the loader's callback an empty page and marking
 * the network state loaded.
 */
package app.livechat.connect

import com.dravavel.whalelivestream.enumtype.NetworkState

class VjConnectError<T>(
        val owner: VjConnectPageLoader
) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        owner.target.onPageResult(ArrayList())
        owner.pager.baseRepository.networkState.setValue(NetworkState.LOADED)
    }
}
