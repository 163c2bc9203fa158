/*
 * Reacts to a loaded profile cover by opening a preview dialog for it. The cover is passed as the
 * serializable argument param1. A FollowActionListener built from this observer receives the
 * dialog's choices and reaches the fragment and list position stored here.
 */
package app.chat.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import app.dialog.ProfilePreviewDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FollowDialogObserver<T> implements Observer {

    public final FollowingFragment fragment;
    public final int position;

    @Override
    public void onChanged(Object p0) {

        ViewProfileCover cover = (ViewProfileCover) p0;

        FollowActionListener listener = new FollowActionListener(this, cover);

        Intrinsics.checkNotNullParameter(listener, "listener");

        ProfilePreviewDialog dialogFragment = new ProfilePreviewDialog(listener);
        Bundle args = new Bundle();
        args.putSerializable("param1", cover);
        dialogFragment.setArguments(args);
        // Shown on the parent fragment manager, tagged with the dialog class's simple name.
        dialogFragment.show(fragment.getParentFragmentManager(), ProfilePreviewDialog.class.getSimpleName());

    }

    public FollowDialogObserver(FollowingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
