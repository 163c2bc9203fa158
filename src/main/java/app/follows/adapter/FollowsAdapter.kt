/*
 * Lays out followed channels as a paged list with an optional header row, channel rows, a progress
 * row while the network state is LOADING, and an optional footer. The header row holds a
 * horizontal list fed by the search view model's results. Its scroll position is saved when the
 * row is recycled and restored on later binds instead of rebuilding the list.
 */
package app.follows.adapter

import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dravavel.whalelivestream.enumtype.NetworkState
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.network.response.SearchResultCover
import com.whalemediamy.whalelive.R
import app.live.followslive.holder.ChannelViewHolder
import app.live.followslive.holder.LoadStateViewHolder
import app.live.followslive.holder.NoLiveFooterViewHolder
import app.search.viewmodel.SearchViewModel
import l2.b.a.n.paging.PagedAdapter
import app.ui.callback.EmptyMarkerCallback
import app.ui.callback.StringCallback
import app.ui.viewholder.ProgressViewHolder
import kotlinx.android.synthetic.main.item_follows_header.*

class FollowsAdapter(
    private val onFollowsAvatarListener: StringCallback,
    private val onFollowsLiveListener: EmptyMarkerCallback,
    private val viewModel: SearchViewModel,
    private val viewLifecycleOwner: LifecycleOwner
) : PagedAdapter<Channel>() {

    // True until the first header bind; while true, saved scroll state is ignored and the header
    // list is built fresh.
    @JvmField var restorePending = true
    @JvmField val saveStateKey = "SAVE_STATE"
    // Holds the header list's layout-manager state under saveStateKey, written on recycle and read
    // on the next header bind.
    @JvmField val savedStates = HashMap<String, Parcelable?>()

    // One extra slot is added while LOADING for the progress row, e.g. a base count of 10 becomes
    // 11.
    override fun getItemCount(): Int {
        var size = super.getItemCount()
        if (networkState == NetworkState.LOADING)
            size += 1
        return size
    }

    // The header at 0 is checked first, then the LOADING row, then the footer, so while loading
    // the last slot is the progress row rather than the footer.
    override fun getItemViewType(position: Int) = when {
        hasHeader && position == 0 -> typeHeader
        networkState == NetworkState.LOADING && position == itemCount - 1 -> typeLoading
        hasFooter && position == itemCount - 1 -> typeFooter
        else -> 0
    }


    @JvmField val typeLoading = 1

    @JvmField val typeHeader = 2

    @JvmField val typeFooter = 3
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        when (getItemViewType(position)) {
            typeHeader -> {
                val loadStateViewHolder = viewHolder as? LoadStateViewHolder
                if (loadStateViewHolder != null) {
                    // Items include the header entry at its position; anything but a
                    // SearchResultCover gives null and adds no results.
                    val stateResponse = items[position] as? SearchResultCover
                    // Once built, a rebind with saved state only restores the horizontal scroll
                    // position and keeps the existing inner adapter and data.
                    if (savedStates[saveStateKey] != null && !restorePending) {
                        (loadStateViewHolder.recyclerView.layoutManager as LinearLayoutManager).onRestoreInstanceState(
                            savedStates[saveStateKey]
                        )
                    } else {
                        if (loadStateViewHolder.adapter == null) {
                            loadStateViewHolder.adapter = FollowsHeaderAdapter(onFollowsAvatarListener)
                        } else {
                            // A reused inner adapter is cleared before fresh results are added.
                            loadStateViewHolder.adapter!!.items?.clear()
                        }
                        // Detaching first leaves the holder's observer registered once under
                        // viewLifecycleOwner after each rebuild.
                        viewModel.repository?.networkState2?.removeObserver(loadStateViewHolder.stateObserver)
                        viewModel.repository?.networkState2?.observe(viewLifecycleOwner, loadStateViewHolder.stateObserver)
                        stateResponse?.searchResult?.let {
                            loadStateViewHolder.adapter?.items?.addAll(it)
                        }
                        loadStateViewHolder.adapter?.let { adapter ->
                            val searchResults = viewModel.searchResults!!
                            // The inner adapter pages from the view model's search results,
                            // starting with a zero-items load; searchResults must be non-null
                            // here.
                            adapter.hasMore = true
                            adapter.loader = searchResults
                            searchResults.onZeroItemsLoaded(adapter.pageCallback)
                        }
                        loadStateViewHolder.recyclerView.adapter =
                            loadStateViewHolder.adapter
                        loadStateViewHolder.recyclerView.layoutManager =
                            LinearLayoutManager(loadStateViewHolder.containerView.context,
                                RecyclerView.HORIZONTAL, false)
                    }
                }
                // Set after any header bind, so later binds may restore saved state.
                restorePending = false
            }
            0 -> {
                try {
                    (viewHolder as? ChannelViewHolder)?.bind(items[position], position, onFollowsLiveListener)
                } catch (ex: Exception) {
                    // A failing item bind is logged and skipped
                    Log.e("FollowsAdapter", "Failed to bind channel row at position $position", ex)
                }
            }

            typeLoading -> {
                val progressViewHolder = viewHolder as? ProgressViewHolder
            }

            typeFooter -> {
                val noLiveFooterViewHolder = viewHolder as? NoLiveFooterViewHolder
            }
        }
    }

    // Type 0 is a channel row; any type without its own branch, including typeLoading, gets a
    // progress row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when(viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_follows, parent, false)
                ChannelViewHolder(view)
            }

            typeHeader -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_follows_header, parent, false)
                LoadStateViewHolder(view)
            }

            typeFooter -> {
                NoLiveFooterViewHolder.create(parent)
            }

            else -> {
                ProgressViewHolder.create(parent)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        when (holder) {
            is LoadStateViewHolder -> {
                // Only the header's horizontal scroll state is kept, replacing the previous one.
                savedStates[saveStateKey] = (holder.recyclerView.layoutManager as LinearLayoutManager).onSaveInstanceState()
            }
        }
    }
}
