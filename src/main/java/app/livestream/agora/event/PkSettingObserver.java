package app.livestream.agora.event;

import android.os.Bundle;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.PkSettingCover;

import app.livestream.dialog.PkSettingDialogFragment;

public final class PkSettingObserver<T> implements i2.o.t<PkSettingCover> {
    public final LiveStreamActivity activity;

    public PkSettingObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void a(PkSettingCover pkSettingCover) {
        PkSettingCover pkSettingCover2 = pkSettingCover;
        if (pkSettingCover2 != null) {
            PkSettingDialogFragment dialogFragment = new PkSettingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_OBJECT", pkSettingCover2);
            dialogFragment.C0(bundle);
            dialogFragment.listener = new PkSettingCallback(this);
            // The dialog's tag is the class's simple name.
            dialogFragment.R0(this.activity.p(), PkSettingDialogFragment.class.getSimpleName());
        }
    }
}
