/*
 * Paged list adapter for guilds that can be signed with. Each row shows an icon, a name, an HTML
 * description, a member count, a display ID and an action button. The button reads apply when the
 * guild's join value equals JoinType.NEW and view otherwise, and its throttled click is handed to
 * the ItemSelectionCallback given to the constructor. While loading, the inherited networkState
 * turns the last position into a progress row. getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree on type 0 for guild rows and loadingViewCount for that progress row.
 */
package app.legion.adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.legion.holder.GuildViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;
import com.dravavel.whalelivestream.enumtype.JoinType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.GuildData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.Objects;

import unnamed.AddressItemClickHandler;

public final class GuildAdapter extends LoadingAdapter<GuildData> {
    /**
     * The field is public and not final, so it can be replaced; each bind passes whatever value it
     * holds at that moment to the row's click handler.
     */
    public ItemSelectionCallback<GuildData> listener;

    @Override
    public int getItemViewType(int i) {
        // While a page is loading, the last row is the loading indicator
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && i == getItemCount() - 1) {
            return loadingViewCount;
        } else {
            // Every position except the trailing loading row is a guild row of type 0.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Spanned fromHtml;
        Context context;
        int i2;
        TextView textView;
        super.onBindViewHolder(viewHolder, i);
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            // A holder of another class becomes null, so the guild binding is skipped instead of
            // the cast throwing.
            if (!(viewHolder instanceof GuildViewHolder)) {
                viewHolder = null;
            }
            GuildViewHolder guildViewHolder = (GuildViewHolder) viewHolder;
            if (guildViewHolder != null) {
                GuildData guildData = items.get(i);
                // The callback is read once per bind, and that value is given to the click handler
                // below.
                ItemSelectionCallback<GuildData> callback = this.listener;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) guildViewHolder.findView(R.id.guildIcon);
                String fileUrl;
                // A missing entry or file URL becomes an empty string, so setImageURI never gets
                // null.
                if (guildData == null || (fileUrl = guildData.getFileUrl()) == null) {
                    fileUrl = "";
                }
                simpleDraweeView.setImageURI(fileUrl);
                TextView textView2 = (TextView) guildViewHolder.findView(R.id.guildName);
                textView2.setText(guildData != null ? guildData.getName() : null);
                TextView textView3 = (TextView) guildViewHolder.findView(R.id.guildDesc);
                String description;
                // The description is run through AppUtils.fromHtml only when it exists; otherwise
                // null text is set, so a reused row does not keep an old description.
                if (guildData != null && (description = guildData.getDescription()) != null) {
                    fromHtml = AppUtils.fromHtml(description);
                } else {
                    fromHtml = null;
                }
                textView3.setText(fromHtml);
                TextView textView4 = (TextView) guildViewHolder.findView(R.id.memberCount);
                // The member count is turned into a string before it fills the
                // R.string.member_param format.
                textView4.setText(guildViewHolder.itemView.getContext().getString(R.string.member_param, String.valueOf(guildData != null ? guildData.getMemberCount() : null)));
                TextView textView5 = (TextView) guildViewHolder.findView(R.id.guildID);
                textView5.setText(guildViewHolder.itemView.getContext().getString(R.string.id_param, guildData != null ? guildData.getDisplayId() : null));
                // Guilds not yet joined offer "apply", others "view"
                if (Objects.equals(guildData != null ? guildData.getJoin() : null, JoinType.NEW.getValue())) {
                    textView = (TextView) guildViewHolder.findView(R.id.applyBtn);
                    context = guildViewHolder.itemView.getContext();
                    i2 = R.string.apply;
                } else {
                    textView = (TextView) guildViewHolder.findView(R.id.applyBtn);
                    context = guildViewHolder.itemView.getContext();
                    i2 = R.string.view;
                }
                // Both branches pick the same applyBtn view and differ only in the string
                // resource. Objects.equals keeps the join comparison from throwing when the data
                // or its join value is null.
                textView.setText(context.getString(i2));
                TextView textView6 = (TextView) guildViewHolder.findView(R.id.applyBtn);
                // The throttled listener gets the holder, the callback read at bind time and this
                // row's data, which may be null.
                AppUtils.setOnThrottledClickListener(textView6, new AddressItemClickHandler(8, guildViewHolder, callback, guildData));
                return;
            }
            return;
        } else if (itemViewType != loadingViewCount) {
            return;
        } else {
            if (!(viewHolder instanceof ProgressViewHolder)) {
                viewHolder = null;
            }
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the guild row layout; every other type gets a ProgressViewHolder.
        if (i == 0) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_signing_guild_list, viewGroup, false, "LayoutInflater.from(pare…uild_list, parent, false)");
            return new GuildViewHolder(view);
        }
        return ProgressViewHolder.create(viewGroup);
    }

    /**
     * The callback is stored without a null check; this class only passes it on to the click
     * handlers.
     */
    public GuildAdapter(ItemSelectionCallback<GuildData> itemSelectionCallback) {
        super();
        this.listener = itemSelectionCallback;
    }
}
