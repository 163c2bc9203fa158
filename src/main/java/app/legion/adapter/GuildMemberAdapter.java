/*
 * Paged list adapter for a guild's detail screen. It shows an optional header row with the guild's
 * icon, name, president, HTML intro, ID and signed-anchor count, followed by member rows with
 * avatar, name and fan count. Three view types are used: 0 for members, headerViewType for the
 * header, and the inherited loadingViewCount for the progress row at the last position while
 * networkState is LOADING. Positions index items directly, so the header's data must be a
 * GuildInfo stored at index 0, and the inherited hasHeader flag decides whether position 0 is read
 * that way.
 */
package app.legion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.legion.holder.GuildHeaderViewHolder;
import app.legion.holder.GuildMemberViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.GuildInfo;
import com.dravavel.whalelivestream.network.response.GuildMember;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.Objects;

public final class GuildMemberAdapter extends LoadingAdapter<GuildMember> {
    /**
     * The value must differ from 0 and from the inherited loadingViewCount, or the create and bind
     * branches could not tell the rows apart.
     */
    public final int headerViewType = 2;

    @Override
    public int getItemViewType(int i) {
        // While a page is loading, the last row is the loading indicator
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && i == getItemCount() - 1) {
            // The loading check runs first. For example, with hasHeader true and a single position
            // while LOADING, position 0 is also the last one, so it becomes the loading row and
            // not the header.
            return loadingViewCount;
        }
        // The first row holds the guild details when a header is present
        if (!hasHeader || i != 0) {
            // When hasHeader is false, every non-loading position, including 0, is a member row.
            return 0;
        }
        return this.headerViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            if (!(viewHolder instanceof GuildMemberViewHolder)) {
                viewHolder = null;
            }
            GuildMemberViewHolder memberViewHolder = (GuildMemberViewHolder) viewHolder;
            if (memberViewHolder != null) {
                // Members are read at the same index as their position, so when a header is
                // present the first member is items index 1.
                GuildMember guildMember = items.get(i);
                ((SimpleDraweeView) memberViewHolder.findView(R.id.avatar)).setImageURI(guildMember != null ? guildMember.getProfileUrl() : null);
                TextView textView = (TextView) memberViewHolder.findView(R.id.anchorName);
                textView.setText(guildMember != null ? guildMember.getProfileName() : null);
                TextView textView2 = (TextView) memberViewHolder.findView(R.id.fansCount);
                // The fan count is turned into a string before it fills R.string.fans_param.
                textView2.setText(memberViewHolder.itemView.getContext().getString(R.string.fans_param, String.valueOf(guildMember != null ? guildMember.getFans() : null)));
            }
        } else if (itemViewType == this.headerViewType) {
            if (!(viewHolder instanceof GuildHeaderViewHolder)) {
                viewHolder = null;
            }
            GuildHeaderViewHolder headerViewHolder = (GuildHeaderViewHolder) viewHolder;
            if (headerViewHolder != null) {
                // The header data comes from the same items list as the members and is kept only
                // if it is a GuildInfo; any other object leaves guildInfo null, and every field
                // then takes its fallback.
                Object obj = items.get(i);
                if (!(obj instanceof GuildInfo)) {
                    obj = null;
                }
                GuildInfo guildInfo = (GuildInfo) obj;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) headerViewHolder.findView(R.id.guildIcon);
                String fileUrl;
                // A missing header or file URL becomes an empty string before it reaches
                // setImageURI.
                if (guildInfo == null || (fileUrl = guildInfo.getFileUrl()) == null) {
                    fileUrl = "";
                }
                simpleDraweeView.setImageURI(fileUrl);
                TextView textView = (TextView) headerViewHolder.findView(R.id.guildName);
                textView.setText(guildInfo != null ? guildInfo.getName() : null);
                TextView textView2 = (TextView) headerViewHolder.findView(R.id.guildMaster);
                // The president's name is the only argument of R.string.guild_master_param.
                textView2.setText(headerViewHolder.itemView.getContext().getString(R.string.guild_master_param, guildInfo != null ? guildInfo.getPresident() : null));
                TextView textView3 = (TextView) headerViewHolder.findView(R.id.guildIntro);
                textView3.setText(AppUtils.fromHtml(guildInfo != null ? guildInfo.getDescription() : null));
                TextView textView4 = (TextView) headerViewHolder.findView(R.id.guildID);
                // The display ID and the member count below are converted with String.valueOf
                // before they are formatted.
                textView4.setText(headerViewHolder.itemView.getContext().getString(R.string.id_param, String.valueOf(guildInfo != null ? guildInfo.getDisplayId() : null)));
                TextView textView5 = (TextView) headerViewHolder.findView(R.id.anchorCount);
                textView5.setText(headerViewHolder.itemView.getContext().getString(R.string.signed_anchor_param, String.valueOf(guildInfo != null ? guildInfo.getMemberCount() : null)));
            }
        } else if (itemViewType == loadingViewCount) {
            // The loading row has no item data, so nothing is bound to it.
            if (!(viewHolder instanceof ProgressViewHolder)) {
                viewHolder = null;
            }
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 inflates the member row and headerViewType the header layout; any other type,
        // including the loading type, gets a ProgressViewHolder.
        if (i == 0) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_signing_guild_detail_anchor_list, viewGroup, false, "LayoutInflater.from(pare…chor_list, parent, false)");
            return new GuildMemberViewHolder(view);
        } else if (i == this.headerViewType) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_signing_guild_detail_header, viewGroup, false, "LayoutInflater.from(pare…il_header, parent, false)");
            return new GuildHeaderViewHolder(view);
        } else {
            return ProgressViewHolder.create(viewGroup);
        }
    }
}
