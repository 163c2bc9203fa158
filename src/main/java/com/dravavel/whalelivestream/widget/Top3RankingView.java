/*
 * A vertical row for one top-ranked entry, showing an avatar, name, points, an optional add button
 * and a rank background. setRank binds a RankItemData to those views, keeps it in the ranking
 * field and installs a click handler. That handler opens a profile or guild detail screen for the
 * entry's memberId.
 */
package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.event.EventMessage;
import app.model.RankItemData;
import app.ui.callback.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class Top3RankingView extends LinearLayout {
    /**
     * Set by setRank or setRanking; setRanking only stores the value and refreshes neither the
     * views nor the click handler.
     */
    public RankItemData ranking;
    public HashMap viewCache;

    public Top3RankingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.custom_top3_ranking_view, this, true);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
    }

    /**
     * Returns a child by id and remembers hits in viewCache, so later calls skip findViewById.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final RankItemData getRanking() {
        return this.ranking;
    }

    public final void setRanking(RankItemData rankItemData) {
        this.ranking = rankItemData;
    }

    public final void setRank(final RankItemData rankItemData) {
        Intrinsics.checkNotNullParameter(rankItemData, "ranking");
        this.ranking = rankItemData;
        ((SimpleDraweeView) findCachedView(R.id.avatar)).setImageURI(rankItemData.avatarUrl);
        TextView textView = (TextView) findCachedView(R.id.name);
        Intrinsics.checkNotNullExpressionValue(textView, "name");
        textView.setText(rankItemData.name);
        TextView textView2 = (TextView) findCachedView(R.id.point);
        Intrinsics.checkNotNullExpressionValue(textView2, "point");
        textView2.setText(rankItemData.point);
        ImageView imageView = (ImageView) findCachedView(R.id.addBtn);
        Intrinsics.checkNotNullExpressionValue(imageView, "addBtn");
        // 0 is VISIBLE and 8 is GONE, so a hidden button takes no space in the row.
        imageView.setVisibility(rankItemData.showAddButton ? 0 : 8);
        int rank = rankItemData.rank;
        // Ranks 2 and 3 get their own backgrounds; every other value, such as 1, 0 or 4, gets the
        // top-1 background.
        if (rank != 2) {
            if (rank != 3) {
                ((ImageView) findCachedView(R.id.rankingIcon)).setImageResource(R.drawable.bg_ranking_top1);
            } else {
                ((ImageView) findCachedView(R.id.rankingIcon)).setImageResource(R.drawable.bg_ranking_top3);
            }
        } else {
            ((ImageView) findCachedView(R.id.rankingIcon)).setImageResource(R.drawable.bg_ranking_top2);
        }
        // Opens the member's profile, or the guild's detail page for guild entries.
        final class OpenDetailOnClick extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
            OpenDetailOnClick() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The handler reads the rankItemData captured when setRank ran, not the ranking
                // field, so a later setRanking call does not change where a click leads.
                String memberId = rankItemData.memberId;
                // A null or blank memberId makes the click do nothing.
                if (memberId == null || StringsKt.isBlank(memberId)) {
                    return kotlin.Unit.INSTANCE;
                }
                Intent intent;
                if (!rankItemData.isGuild) {
                    intent = new Intent(getContext(), ProfileActivity.class);
                    intent.putExtra("INTENT_OBJECT", rankItemData.memberId);
                    // A DESTROY_PROFILE event is posted on every member click, before the profile
                    // activity starts.
                    AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
                } else {
                    intent = new Intent(getContext(), SigningGuildDetailActivity.class);
                    // Guild entries pass memberId under the INTENT_ID key, while members use
                    // INTENT_OBJECT.
                    intent.putExtra("INTENT_ID", rankItemData.memberId);
                }
                getContext().startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(this, new OpenDetailOnClick());
    }

    /**
     * This is null until a ranking has been set.
     */
    public final String getMemberId() {
        RankItemData rankItemData = this.ranking;
        if (rankItemData != null) {
            return rankItemData.memberId;
        }
        return null;
    }
}
