/*
 * Link click handler for text views. It opens the clicked link through a VIEW intent after
 * appending the current user's profile id as a query parameter. The profile comes from a JSON
 * preference, which Gson parses once and which is then reused from UserSession.cachedProfile.
 */
package app.live.room.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.ProfileCover;

import app.media.UserSession;
import app.ui.callback.AppUtils;
import com.google.gson.Gson;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public final class LinkClickListener implements BetterLinkMovementMethod.OnLinkClickListener {
    public final Context $context;

    public LinkClickListener(Context context) {
        this.$context = context;
    }

    @Override
    public final boolean onClick(TextView textView, String str) {
        ProfileCover profileCover;
        String prefix = str + "?whaleLiveId=";
        String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
        String str2 = null;
        if (TextUtils.isEmpty(stringPref)) {
            profileCover = null;
        } else {
            // Once cached, the profile is not read from the preference again, even if the
            // preference later changes.
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = new Gson().fromJson(stringPref, ProfileCover.class);
            }
            profileCover = UserSession.cachedProfile;
        }
        if (profileCover != null) {
            str2 = profileCover.getWhaleliveId();
        }
        // With no profile, str2 is null and string concatenation appends the literal text null.
        // With a profile id of 42, the link ends with the parameter set to 42.
        String url = prefix + str2;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        this.$context.startActivity(intent);
        // Returning true tells the movement method that the click has been handled.
        return true;
    }
}
