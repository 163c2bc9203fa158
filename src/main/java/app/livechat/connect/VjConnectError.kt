package app.livechat.connect

import com.dravavel.whalelivestream.enumtype.NetworkState

/**
 * Failure counterpart to VjConnectSuccess, built by the same loader.
 */
class VjConnectError<T>(
        val owner: VjConnectPageLoader
) : n2.b.o.c<Throwable> {
    override fun a(t: Throwable?) {
        owner.target.onPageResult(t as List<T?>)
        // The network state ends as LOADED on failure too, just as on success.
        owner.pager.baseRepository.networkState.g(NetworkState.LOADED)
    }
}
