package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.MainView;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;

/**
 * Navigation click handler for MainActivity. Ids 0 to 3 switch to the HOME, FOLLOW, CHAT and ME
 * tabs in that order.
 */
public final class MainNavClickListener extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final int id;
    public final Object activity;

    public MainNavClickListener(int i, Object obj) {
        super(1);
        this.id = i;
        this.activity = obj;
    }

    @Override
    public final p2.l invoke(View view) {
        switch (this.id) {
            case 0:
                p2.r.c.i.e(view, "it");
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.switchTab(MainView.HOME);
                return p2.l.a;
            case 1:
                p2.r.c.i.e(view, "it");
                MainActivity mainActivity2 = (MainActivity) this.activity;
                mainActivity2.switchTab(MainView.FOLLOW);
                return p2.l.a;
            case 2:
                p2.r.c.i.e(view, "it");
                MainActivity mainActivity3 = (MainActivity) this.activity;
                mainActivity3.switchTab(MainView.CHAT);
                return p2.l.a;
            case 3:
                p2.r.c.i.e(view, "it");
                MainActivity mainActivity4 = (MainActivity) this.activity;
                mainActivity4.switchTab(MainView.ME);
                return p2.l.a;
            // Id 4 does not switch tabs; instead it hands off to MainActivity's live-stream start
            // callback.
            case 4:
                p2.r.c.i.e(view, "it");
                MainActivity.startLiveStreamCallback((MainActivity) this.activity);
                return p2.l.a;
            // Any other id throws a NullPointerException.
            default:
                throw null;
        }
    }
}
