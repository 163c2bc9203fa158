/*
 * Reacts to a new guild info cover on the guild detail screen. It stores the guild info on the
 * activity, pushes it into the list adapter as the header, and sets the sign button's visibility
 * from the join status. It then wires the button to open the confirmation screen. The click
 * handler reads the activity's guildInfo field when the button is clicked, so it sees whatever the
 * latest emission stored.
 */
package app.signing.guild;

import android.view.View;
import android.widget.Button;

import com.dravavel.whalelivestream.enumtype.JoinType;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;
import com.dravavel.whalelivestream.network.response.GuildInfo;
import com.dravavel.whalelivestream.network.response.GuildInfoCover;
import com.whalemediamy.whalelive.R;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.AppUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GuildInfoCoverObserver<T> implements Observer {
    public final SigningGuildDetailActivity activity;

    @Override
    public final void onChanged(Object object) {
        GuildInfoCover guildInfoCover = (GuildInfoCover)object;
        // This is stored before anything else because the join check below and the sign click
        // handler both read this field, not the local cover.
        this.activity.guildInfo = guildInfoCover.getGuildInfo();
        PagedAdapter pagedAdapter = this.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.setHeader(guildInfoCover.getGuildInfo());
        }
        GuildInfo guildInfo = this.activity.guildInfo;
        String join;
        if (guildInfo != null) {
            join = guildInfo.getJoin();
        } else {
            join = null;
        }
        // A join value that matches none of the three known statuses, including null, leaves the
        // button's visibility as it was.
        if (Intrinsics.areEqual(join, JoinType.NEW.getValue())) {
            Button button = (Button) this.activity.getCachedView(R.id.signBtn);
            Intrinsics.checkNotNullExpressionValue(button, "signBtn");
            button.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(join, JoinType.PENDING_APPROVAL.getValue()) || Intrinsics.areEqual(join, JoinType.APPROVED.getValue())) {
            Button button = (Button) this.activity.getCachedView(R.id.signBtn);
            Intrinsics.checkNotNullExpressionValue(button, "signBtn");
            button.setVisibility(View.GONE);
        }
        Button signButton = (Button) this.activity.getCachedView(R.id.signBtn);
        Intrinsics.checkNotNullExpressionValue(signButton, "signBtn");
        AppUtils.setOnThrottledClickListener(signButton, new SignGuildClickListener(this.activity));
    }

    public GuildInfoCoverObserver(SigningGuildDetailActivity signingGuildDetailActivity) {
        this.activity = signingGuildDetailActivity;
    }
}
