/*
 * Receives one page of history-cover results and passes it on to the paging callback. Before the
 * owner's page counter is advanced, an EMPTY or SUCCESS connection status may be recorded.
 * Afterwards the network state is marked LOADED.
 */
package app.garnero.data

import l2.b.a.n.paging.PageCallback
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.GetGarneRoHistoryCover
import com.dravavel.whalelivestream.network.response.GarneRo

class GarneRoCoverCallback(
    val owner: PagedMissionSource,
    val reportStatus: Boolean,
    val missionAdapter: PageCallback<GarneRo>
) :
    Function1<GetGarneRoHistoryCover, Unit> {
    override fun invoke(it: GetGarneRoHistoryCover): Unit {
        // Only callers that pass reportStatus get the status update, and both a null and an empty
        // list count as EMPTY.
        if (reportStatus) {
            val connectionStatus =
                if (it.garneRoList.isNullOrEmpty()) ConnectionStatus.EMPTY else ConnectionStatus.SUCCESS
            owner.baseRepository.connectionStatus.setValue(connectionStatus)
        }



        // The page advances before the items are delivered, and a null list is passed on as an
        // empty one.
        owner.page++
        missionAdapter.onPageResult((it.garneRoList ?: emptyList<GarneRo>()) as List<GarneRo?>)
        owner.baseRepository.networkState.setValue(NetworkState.LOADED)
        return Unit
    }
}
