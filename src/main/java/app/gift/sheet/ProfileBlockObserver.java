/*
 * After a block or unblock request, shows the returned message as a toast and flips the profile's
 * blocked flag.
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

/**
 * 通知用户被Block
 *
 * @property fragment 用户对象资料
 */
public final class ProfileBlockObserver<T> implements androidx.lifecycle.Observer {

    public final ProfileBottomSheet fragment;

    @Override
    public void onChanged(Object obj) {
        Transporter result = (Transporter) obj;
        if (result != null) {
            String message = result.getMessage();
            if (message != null)
                fragment.showToast(message);
        }
        // The flag is flipped even when the result is null. A missing flag counts as false, so it
        // becomes true.
        ViewProfileCover profileCover = fragment.profileCover;
        if (profileCover != null) {
            Boolean isBlocked = profileCover.getBlocked();
            boolean blocked = isBlocked != null ? isBlocked : false;
            profileCover.setBlocked(!blocked);
        }
    }

    public ProfileBlockObserver(ProfileBottomSheet ProfileBottomSheet) {
        this.fragment = ProfileBottomSheet;
    }
}
