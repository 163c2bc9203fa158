package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

/**
 * Builds a ProfileActivity intent for the sheet's profile object. The intent is flagged
 * INTENT_IS_FROM_LIVE, carries the current channel, and is handed to K0.
 */
public final class OpenProfileLambda extends p2.r.c.j implements p2.r.b.l<View, p2.l> {
    public final ProfileBottomSheet host;

    @Override
    public p2.l invoke(View view) {
        p2.r.c.i.e(view, "it");
        Intent intent = new Intent(this.host.n(), ProfileActivity.class);
        intent.putExtra("INTENT_OBJECT", this.host.profileObject);
        intent.putExtra("INTENT_IS_FROM_LIVE", true);
        intent.putExtra("INTENT_CHANNEL", this.host.channel);
        this.host.K0(intent);
        return p2.l.a;
    }

    public OpenProfileLambda(ProfileBottomSheet profileBottomSheet) {
        super(1);
        this.host = profileBottomSheet;
    }
}
