/*
 * Receives a loaded profile cover and stores it on the profile sheet. It then broadcasts the cover
 * as a profile-loaded event and binds the sheet's profile views.
 */
package app.gift.sheet;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

public final class ProfileCoverObserver<T> implements androidx.lifecycle.Observer {
   public final ProfileBottomSheet  owner;

    public ProfileCoverObserver(ProfileBottomSheet  owner) {
        this.owner  = owner;
    }

    @Override
    public    void    onChanged(Object t){
        // Stored first because the event extra below reads this field.
        this.owner.profileCover   =  (ViewProfileCover) t;
        Intent  intent  = new Intent();
        intent.putExtra("INTENT_OBJECT",this.owner.profileCover);
        AppUtils.postEvent(new EventMessage(EventBusAction.GET_PROFILE_SUCCESS, intent));
        this.owner.bindProfile();
    }
}
