/*
 * Click handler for the main screen's navigation that forwards each click to the MainActivity held
 * in activity, with one action bound per instance by its id. Ids 0 to 3 switch to the HOME,
 * FOLLOW, CHAT and ME tabs through switchTab. Id 4 calls startLiveStream instead of switching
 * tabs.
 */
package unnamed;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.MainView;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;

public final class MainNavClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    /**
     * Fixed per instance; ids outside 0 to 4 reach the default branch and throw.
     */
    public final int id;
    /**
     * Must be a MainActivity, since it is cast on every click.
     */
    public final Object activity;

    public MainNavClickListener(int i, Object obj) {
        super(1);
        this.id = i;
        this.activity = obj;
    }

    @Override
    public final kotlin.Unit invoke(View view) {
        switch (this.id) {
            case 0:
                // The clicked view is only checked for null and is not otherwise used; the same
                // holds in every case below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.switchTab(MainView.HOME);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity2 = (MainActivity) this.activity;
                mainActivity2.switchTab(MainView.FOLLOW);
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity3 = (MainActivity) this.activity;
                mainActivity3.switchTab(MainView.CHAT);
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity4 = (MainActivity) this.activity;
                mainActivity4.switchTab(MainView.ME);
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((MainActivity) this.activity).startLiveStream();
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
