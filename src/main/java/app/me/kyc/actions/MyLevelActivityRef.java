package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.MyLevelActivity;

/**
 * Reference to the level screen that its retry listeners act on.
 */
public final class MyLevelActivityRef {
    public final MyLevelActivity this$0;

    public MyLevelActivityRef(MyLevelActivity activity) {
        this.this$0 = activity;
    }
}
