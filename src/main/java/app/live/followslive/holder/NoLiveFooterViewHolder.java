/*
 * Footer row built from the no-live footer layout through the static create method.
 */
package app.live.followslive.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import java.util.Objects;

public final class NoLiveFooterViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public NoLiveFooterViewHolder(View itemView) {
        // requireNonNull makes a null view fail here with a NullPointerException before the
        // superclass receives it.
        super(Objects.requireNonNull(itemView));
        this.itemView = itemView;
    }

    public static final NoLiveFooterViewHolder create(ViewGroup parent) {
        // The view is inflated against the parent for its layout params but not attached (false),
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_live_footer, parent, false);
        return new NoLiveFooterViewHolder(view);
    }
}
