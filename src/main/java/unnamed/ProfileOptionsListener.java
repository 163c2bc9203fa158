package unnamed;

import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;

/**
 * Owner of the profile options popup. OptionClickHandler (selector 0) reaches the profile screen
 * through it when an option is chosen.
 */
public final class ProfileOptionsListener {
    public final ProfileActivity this$0;

    public ProfileOptionsListener(ProfileActivity activity) {
        this.this$0 = activity;
    }
}
