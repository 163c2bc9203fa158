/*
 * Hides newMessageAlert and resets newMessageCount whenever a scroll leaves the final adapter item
 * visible.
 */
package app.chat.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.whalemediamy.whalelive.livestream.R

internal class ScrollToBottomListener(owner: MessageFragment) : RecyclerView.OnScrollListener() {
    private val listener = owner

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as LinearLayoutManager

        val visiblePosition = manager.findLastVisibleItemPosition()

        // With an empty list, size - 1 is -1, and NO_POSITION is also -1, so the alert is cleared.
        if (visiblePosition >= listener.messageAdapter.items.size - 1) {
            (listener.findCachedView(R.id.newMessageAlert) as TextView?)?.visibility = View.GONE

            listener.newMessageCount = 0
        }
    }
}
