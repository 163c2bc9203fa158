/*
 * Click handler for the two tabs of GoldenLeaderBoardActivity: variant 0 calls selectTab(0) and
 * variant 1 calls selectTab(1) on the stored activity.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;

public final class LeaderBoardTabListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int variant;
    /**
     * Must be a GoldenLeaderBoardActivity; it is cast on every click.
     */
    public final Object activity;

    public LeaderBoardTabListener(int i, Object obj) {
        super(1);
        this.variant = i;
        this.activity = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View view) {
        int i = this.variant;
        if (i == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            GoldenLeaderBoardActivity goldenLeaderBoardActivity = (GoldenLeaderBoardActivity) this.activity;
            int initialTabIndex = GoldenLeaderBoardActivity.INITIAL_TAB_INDEX;
            // The tab index passed always equals the variant, so variant 1 selects index 1
            // whatever INITIAL_TAB_INDEX holds.
            goldenLeaderBoardActivity.selectTab(0);
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            GoldenLeaderBoardActivity goldenLeaderBoardActivity = (GoldenLeaderBoardActivity) this.activity;
            int initialTabIndex = GoldenLeaderBoardActivity.INITIAL_TAB_INDEX;
            goldenLeaderBoardActivity.selectTab(1);
            return kotlin.Unit.INSTANCE;
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
