/*
 * Applies a search term once the search box has gone idle: run copies the box's current text into
 * the data source's userId filter, then reloads the fragment's adapter, skipping the reload while
 * no adapter exists.
 */
package app.livestream.dialog;

import android.text.Editable;

import app.livestream.adapter.VjConnectAdapter;

public final class SearchRunnable implements Runnable {

    public final VjConnectListFragment owner;

    public final Editable text;

    @Override
    public final void run() {

        String input = String.valueOf(text);

        this.owner.getViewModel().getVjConnectManager().userId = input;

        VjConnectAdapter vjConnectAdapter = this.owner.listAdapter;

        if (vjConnectAdapter != null) {
            vjConnectAdapter.refresh();
        }
    }

    public SearchRunnable(VjConnectListFragment vjConnectListFragment, Editable editable) {

        owner = vjConnectListFragment;
        text = editable;
    }
}
