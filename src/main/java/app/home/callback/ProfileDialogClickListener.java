/*
 * Dialog button listener that calls ProfileActivity.toggleBlock when pressed; it ignores both the
 * dialog and which button fired, and holds no other state.
 */
package app.home.callback;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
	
	public final ProfileActivity activity;
	
	public ProfileDialogClickListener(ProfileActivity activity) {super(); this.activity = activity;}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.toggleBlock();
	}
}
