/*
 * Binds each Member in items to an inflated item_room_member view, loading the avatar through
 * ImageLoader and reporting the tapped id through the StringCallback. Nothing here notifies the
 * adapter, so a caller that changes items must notify it for rows to update.
 */
package app.input.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.websocket.receive.Member;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.image.ImageLoader;
import app.ui.callback.AppUtils;
import app.ui.callback.StringCallback;
import kotlin.Unit;

/**
 * Row of round avatars of the members in a live room. Tapping one hands its member id to the
 * callback; a member without an id is passed as the empty string.
 */
public final class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final StringCallback listener;
    public ArrayList<Member> items = new ArrayList<>();

    public MemberListAdapter(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_member, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are found
        // at bind time instead of being held.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Member member = items.get(position);
        ImageLoader imageLoader = new ImageLoader(holder.itemView.getContext());
        // A null entry is still bound: with no URL only the placeholder shows, and the id below
        // becomes empty.
        imageLoader.options.fileUrl = member != null ? member.getMemberProfileUrl() : null;
        imageLoader.options.circle = true;
        imageLoader.options.placeholderResId = R.mipmap.placeholder_user;
        imageLoader.options.view = (SimpleDraweeView) holder.itemView.findViewById(R.id.avatar);
        imageLoader.load();
        // Captured at bind time, so a tap reports the member bound to this row then, until the row
        // is bound again.
        String memberId = member != null && member.getMemberId() != null ? member.getMemberId() : "";
        AppUtils.setOnThrottledClickListener(holder.itemView, view -> {
            listener.onResult(memberId);
            return Unit.INSTANCE;
        });
    }
}
