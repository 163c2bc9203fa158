/*
 * On any change, hides the keyboard for the outer player fragment, sets the soft input mode on the
 * activity window, and then starts connecting.
 */
package app.gift.sheet;

import android.app.Activity;
import android.view.Window;

import app.ui.callback.AppUtils;

public final class SoftInputObserver<T> implements androidx.lifecycle.Observer {
    public final LivePlayerFragment.Owner owner;

    public SoftInputObserver(LivePlayerFragment.Owner owner) {
        this.owner  = owner;
    }

    @Override
    public   void   onChanged(Object  t){

        AppUtils.hideKeyboard(this.owner.outer);
        Activity  activity  = owner.outer.getActivity();
        // A detached fragment has no activity, so the mode change is skipped, but connecting still
        // starts.
        if(activity != null){
            Window   window  =  activity.getWindow();
            if(window != null){
                window.setSoftInputMode(48);
            }
        }
        owner.outer.startConnecting();

    }
}
