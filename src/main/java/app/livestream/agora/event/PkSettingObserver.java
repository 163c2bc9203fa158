/*
 * Opens the PK settings dialog whenever PK settings arrive. The settings are passed as a
 * serializable argument under INTENT_OBJECT, and the dialog gets a callback that refers back to
 * this observer. A null value opens nothing.
 */
package app.livestream.agora.event;

import android.os.Bundle;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.response.PkSettingCover;

import app.livestream.dialog.PkSettingDialogFragment;

public final class PkSettingObserver<T> implements androidx.lifecycle.Observer<PkSettingCover> {
    public final LiveStreamActivity activity;

    public PkSettingObserver(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onChanged(PkSettingCover pkSettingCover) {
        PkSettingCover pkSettingCover2 = pkSettingCover;
        if (pkSettingCover2 != null) {
            PkSettingDialogFragment dialogFragment = new PkSettingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_OBJECT", pkSettingCover2);
            dialogFragment.setArguments(bundle);
            dialogFragment.listener = new PkSettingCallback(this);
            // The tag is the dialog class's simple name, so every instance uses the same fragment
            // tag.
            dialogFragment.show(this.activity.getSupportFragmentManager(), PkSettingDialogFragment.class.getSimpleName());
        }
    }
}
