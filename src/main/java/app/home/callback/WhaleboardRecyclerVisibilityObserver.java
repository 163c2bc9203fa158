/*
 * Shows or hides the whaleboard list from a Boolean emitted by observed LiveData. TRUE hides the
 * RecyclerView, while FALSE or null shows it, so a missing value still leaves the list visible.
 */
package app.home.callback;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class WhaleboardRecyclerVisibilityObserver implements Observer {
    public final WhaleboardActivity activity;

    public WhaleboardRecyclerVisibilityObserver(WhaleboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Boolean isListEmpty = (Boolean) t;
        RecyclerView recyclerView = (RecyclerView) activity.findViewCached(R.id.recyclerView);

        recyclerView.setVisibility(Intrinsics.areEqual(isListEmpty, Boolean.TRUE) ? View.GONE : View.VISIBLE);
    }
}
