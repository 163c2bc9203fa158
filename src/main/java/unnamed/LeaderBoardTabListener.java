package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;

/**
 * Click handler for the leaderboard tabs. Variant 0 selects tab 0 and variant 1 selects tab 1, so
 * the variant and the tab index must stay equal.
 */
public final class LeaderBoardTabListener extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final int variant;
    public final Object activity;

    public LeaderBoardTabListener(int i, Object obj) {
        super(1);
        this.variant = i;
        this.activity = obj;
    }

    @Override // p2.r.b.l
    public final p2.l invoke(View view) {
        int i = this.variant;
        if (i == 0) {
            p2.r.c.i.e(view, "it");
            GoldenLeaderBoardActivity goldenLeaderBoardActivity = (GoldenLeaderBoardActivity) this.activity;
            int initialTabIndex = GoldenLeaderBoardActivity.INITIAL_TAB_INDEX;
            goldenLeaderBoardActivity.selectTab(0);
            return p2.l.a;
        } else if (i == 1) {
            p2.r.c.i.e(view, "it");
            GoldenLeaderBoardActivity goldenLeaderBoardActivity = (GoldenLeaderBoardActivity) this.activity;
            int initialTabIndex = GoldenLeaderBoardActivity.INITIAL_TAB_INDEX;
            goldenLeaderBoardActivity.selectTab(1);
            return p2.l.a;
        } else {
            // A variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
