package app.signing.guild;

import com.dravavel.whalelivestream.module.vjcenter.activity.MyProfitActivity;

/**
 * Reference to the profit screen that its retry callbacks act on.
 */
public final class MyProfitHolder {
    public final MyProfitActivity activity;

    public MyProfitHolder(MyProfitActivity activity) {
        this.activity = activity;
    }
}
