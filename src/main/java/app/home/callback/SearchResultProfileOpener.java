/*
 * Opens the profile of a tapped search result as a one-argument Kotlin function that takes the row
 * position. It looks up the item in the activity's paged adapter and starts ProfileActivity with
 * the member id under INTENT_OBJECT.
 */
package app.home.callback;

import android.content.Intent;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;
import com.dravavel.whalelivestream.network.response.SearchResult;

import java.util.ArrayList;

import l2.b.a.n.paging.PagedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultProfileOpener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final SearchResultActivity activity;

    public SearchResultProfileOpener(SearchResultActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer integer) {
        // Unboxing means a null position throws NullPointerException.
        int position = integer.intValue();

        SearchResult searchResult;

        ArrayList items;

        PagedAdapter pagedAdapter = activity.adapter;

        if (pagedAdapter != null) {
            items = pagedAdapter.items;
        } else {
            items = null;
        }


        if (items != null) {
            // The position must index the adapter's items, or get throws
            // IndexOutOfBoundsException.
            searchResult = (SearchResult) items.get(position);
        } else {
            searchResult = null;
        }

        // The activity starts even when the adapter or its item is missing, in which case the
        // extra is a null member id.
        Intent intent = new Intent(activity, ProfileActivity.class);
        String object = searchResult != null ? searchResult.getMemberId() : null;
        intent.putExtra("INTENT_OBJECT", object);
        activity.startActivity(intent);

        return Unit.INSTANCE;
    }
}
