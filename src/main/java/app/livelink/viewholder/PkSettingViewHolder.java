/*
 * RecyclerView holder for a PK setting row. create inflates item_pk_setting into a new holder, and
 * findCachedView memoises child lookups by id so that repeated binds avoid repeated findViewById
 * calls. No binding logic is kept here.
 */
package app.livelink.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PkSettingViewHolder extends RecyclerView.ViewHolder {
    public HashMap viewCache;

    public View getContainerView() {
        return this.containerView;
    }

    // Looks up a child view by id and caches the result
    public View findCachedView(int id) {
        // The cache is built on the first lookup. Ids whose lookup returned null are in effect
        // uncached, since a stored null reads as a miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View containerView = getContainerView();
        if (containerView == null) {
            return null;
        }
        View findViewById = containerView.findViewById(id);
        this.viewCache.put(id, findViewById);
        return findViewById;
    }

    public PkSettingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }

    public static final PkSettingViewHolder create(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with attachToRoot false leaves the attaching to RecyclerView, while the layout
        // params still come from the parent.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pk_setting, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…k_setting, parent, false)");
        return new PkSettingViewHolder(inflate);
    }

    public final View containerView;
}
