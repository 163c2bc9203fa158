package app.input.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Long press on a plain chat row: hands the row's message and the position bound with it to the adapter's listener as a long click.
 */
public final class LikeClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final MessageAdapter adapter;
    public final int position;

    public LikeClickListener(MessageAdapter adapter, int position) {
        super(1);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Unit invoke(View view) {
        // The row is read at click time, so a list that shrank since binding gives no item.
        if (position >= 0 && position < adapter.items.size()) {
            adapter.listener.onItemLongClick(adapter.items.get(position), position);
        }
        return Unit.INSTANCE;
    }
}
