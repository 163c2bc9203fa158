/*
 * RecyclerView holder for a progress row: create inflates the item_progress_horizontal layout with
 * the parent's context and wraps the root view, which layoutView keeps.
 */
package app.ui.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressHorizontalViewHolder extends RecyclerView.ViewHolder {
    public final View layoutView;

    public ProgressHorizontalViewHolder(View layoutView) {
        super(layoutView);
        Intrinsics.checkNotNull(layoutView);
        this.layoutView = layoutView;
    }

    public static final ProgressHorizontalViewHolder create(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the root gets its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_horizontal, parent, false);
        return new ProgressHorizontalViewHolder(inflate);
    }
}
