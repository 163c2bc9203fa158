/*
 * Turns each profile cover value into a shown ProfilePreviewDialog. A ProfileActions callback is
 * built from this observer and the cover, and the cover reaches the dialog as its "param1"
 * argument. The fragment and the list position are kept for that callback.
 */
package app.chat.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import app.dialog.ProfilePreviewDialog;

public final class ProfileCoverObserver<T> implements Observer {
    public final HomeLiveFragment fragment;
    public final int position;

    public ProfileCoverObserver(HomeLiveFragment homeLiveFragment, int n) {
        this.fragment = homeLiveFragment;
        this.position = n;
    }

    @Override
    public void onChanged(Object object) {
        ViewProfileCover viewProfileCoverResponse = (ViewProfileCover) object;
        ProfileActions callback = new ProfileActions(this, viewProfileCoverResponse);
        ProfilePreviewDialog dialog = new ProfilePreviewDialog(callback);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param1", viewProfileCoverResponse);
        dialog.setArguments(bundle);
        // Using the child fragment manager ties the dialog to this fragment; the tag is the dialog
        // class's simple name.
        dialog.show(this.fragment.getChildFragmentManager(), ProfilePreviewDialog.class.getSimpleName());
    }
}
