package app.live.gift.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.BaseAdapter;
import app.gift.holder.FanContainerHolder;

import com.whalemediamy.whalelive.livestream.R;

import i2.h.b.e;

import java.util.ArrayList;

import p2.r.c.i;
import p2.w.f;

/**
 * Lists quantity strings. The one matching selectedValue is drawn in the primary color and the
 * rest in white.
 */
public final class QuantityListAdapter extends BaseAdapter
{
    public ArrayList<String> items;
    public String selectedValue;

    @Override
    public int a() {
        // A null items list counts as zero rows.
        ArrayList<String> list = items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.b0 i(ViewGroup parent, int viewType) {
        i.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_qty, parent, false);
        i.d(view, "LayoutInflater.from(pare…, false\n                )");
        return new FanContainerHolder(view);
    }

    @Override
    public void h(RecyclerView.b0 holder, int position) {
        i.e(holder, "holder");
        // The base adapter binds first. The text and color below are applied after it.
        super.h(holder, position);
        FanContainerHolder fanHolder = (FanContainerHolder)holder;

        // With a null list the text is set to null.
        String value = items != null ? items.get(position) : null;
        String selected = selectedValue;
        TextView textView = (TextView) fanHolder.findCachedViewById(R.id.textView);
        textView.setText(value);
        // This is the same view as textView, so text and color end up on one TextView.
        TextView colorTarget = (TextView) fanHolder.findCachedViewById(R.id.textView);
        Context context;
        int colorRes;
        // the selected quantity is shown in the primary color
        if (f.e(value, selected, true)) {
            context = fanHolder.containerView.getContext();
            colorRes = com.whalemediamy.whalelive.R.color.colorPrimary;
        } else {
            context = fanHolder.containerView.getContext();
            colorRes = android.R.color.white;
        }
        // Both branches resolve the color against the container's context. Changing selectedValue
        // only shows on rebind.
        colorTarget.setTextColor(e.b(context, colorRes));
    }

    public QuantityListAdapter(ArrayList<String> datasource, String selected) {
        this.items = datasource;
        this.selectedValue = selected;
    }
}
