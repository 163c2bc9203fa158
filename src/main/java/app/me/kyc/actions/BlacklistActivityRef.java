package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;

/**
 * Reference to the blacklist screen that its unblock listener acts on.
 */
public final class BlacklistActivityRef {
    public final BlacklistManageActivity this$0;

    public BlacklistActivityRef(BlacklistManageActivity activity) {
        this.this$0 = activity;
    }
}
