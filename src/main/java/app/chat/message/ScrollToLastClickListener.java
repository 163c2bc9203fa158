/*
 * Click handler that scrolls the fragment's message list to its last item.
 */
package app.chat.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.widget.TopFadeEdgeRecyclerView;
import com.whalemediamy.whalelive.livestream.R;

import l2.b.a.n.paging.PagedAdapter;

public final class ScrollToLastClickListener implements View.OnClickListener {
    public final MessageFragment fragment;

    public ScrollToLastClickListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = (TopFadeEdgeRecyclerView) this.fragment._$_findCachedViewById(R.id.recyclerView);
        PagedAdapter messageAdapter = this.fragment.getMessageAdapter();
        // The target is the last index, size minus one, so with 5 messages the list scrolls to
        // position 4. The items list is read from getMessageAdapter at the moment of the click.
        recyclerView.scrollToPosition((messageAdapter != null ? messageAdapter.items : null).size() - 1);
    }
}
