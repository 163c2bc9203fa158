/*
 * Click handler that opens ProfileActivity for the profile shown in a ProfileBottomSheet. It
 * passes the sheet's profileCover and channel as extras and sets INTENT_IS_FROM_LIVE to true.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

public final class OpenProfileLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final ProfileBottomSheet host;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        Intent intent = new Intent(this.host.getContext(), ProfileActivity.class);
        // The cover and channel are read when the click happens, so the latest cover stored on the
        // sheet, for example by its result observers, is what gets sent.
        intent.putExtra("INTENT_OBJECT", this.host.profileCover);
        intent.putExtra("INTENT_IS_FROM_LIVE", true);
        intent.putExtra("INTENT_CHANNEL", this.host.channel);
        this.host.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public OpenProfileLambda(ProfileBottomSheet profileBottomSheet) {
        super(1);
        this.host = profileBottomSheet;
    }
}
