/*
 * Dialog button listener that runs the action type it was built with on ProfileActivity. It
 * ignores the dialog and the button index, so any button wired to it calls performAction with that
 * stored type.
 */
package app.home.callback;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.enumtype.ActionOptionType;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

public final class ProfileActionClickListener implements DialogInterface.OnClickListener {
	
	public final ProfileActivity activity;
	public final ActionOptionType actionType;
	
	public ProfileActionClickListener(ProfileActivity activity, ActionOptionType actionType) {
		super();
		this.activity = activity;
		this.actionType = actionType;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.performAction(actionType);
	}
}
