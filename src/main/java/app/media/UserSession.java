/*
 * Reads a user object and a profile object stored as JSON strings in preferences, parses each with
 * Gson on first use, and caches it in a static field. The preference is read on every call. An
 * empty value returns null without touching the cache, while any non-empty value returns the
 * cached object, even if the stored JSON has changed since it was parsed.
 */
package app.media;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.model.YunXinModel;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.UserCover;

import app.ui.callback.AppUtils;

public abstract class UserSession {
    public static ProfileCover cachedProfile;
    public static YunXinModel cachedYunXin;
    public static UserCover cachedUser;
    public static int version = 1;

    public static final UserCover getUserCover() {
        String serialized = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");

        if (TextUtils.isEmpty(serialized)) {
            return null;
        }

        // Parsing happens only while cachedUser is null, so updated JSON takes effect only after
        // the field is reset.
        if (cachedUser == null) {
            cachedUser = (UserCover) new com.google.gson.Gson().fromJson(serialized, UserCover.class);
        }

        return cachedUser;
    }

    public static final ProfileCover getProfileCover() {
        String serializedProfile = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");

        if (TextUtils.isEmpty(serializedProfile)) {
            return null;
        }

        if (cachedProfile == null) {
            cachedProfile = (ProfileCover) new com.google.gson.Gson().fromJson(serializedProfile, ProfileCover.class);
        }

        return cachedProfile;
    }

}
