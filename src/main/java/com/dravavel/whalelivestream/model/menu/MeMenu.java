/*
 * Builds the rows of a profile menu, each holding an icon resource, a title, a subtitle and a
 * MeMenuEnum view type. menuItems reads the profile JSON stored under "KEY_PROFILE_COVER" and
 * parses it with Gson into a ProfileCover cached on UserSession.cachedProfile. It then returns
 * seven rows in a fixed order: personal center, account, VJ center, legion fan badge, level,
 * settings and logout. Only the level row has a subtitle, built from the profile's current rank.
 * Titles come from the passed context, while the stored JSON is read through the application
 * instance.
 */
package com.dravavel.whalelivestream.model.menu;

import android.content.Context;
import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.MeMenuEnum;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.ui.callback.AppUtils;
import app.media.UserSession;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MeMenu {
    public static final Companion Companion = new Companion(null);
    /**
     * Drawable resource id; 0 until setIcon runs.
     */
    private int icon;
    /**
     * Text fields start empty, and their setters reject null, as does setViewType, so no row field
     * is ever null; viewType starts at PERSONAL_CENTER.
     */
    private String subTitle = "";
    private String title = "";
    private MeMenuEnum viewType = MeMenuEnum.PERSONAL_CENTER;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills a new row through the setters, so a null title, subtitle or view type throws.
         */
        private final MeMenu addItem(int icon, String title, String subTitle, MeMenuEnum meMenuEnum) {
            MeMenu meMenu = new MeMenu();
            meMenu.setIcon(icon);
            meMenu.setTitle(title);
            meMenu.setSubTitle(subTitle);
            meMenu.setViewType(meMenuEnum);
            return meMenu;
        }

        /**
         * Returns a new list on each call, so changes a caller makes to it do not carry into later
         * calls.
         */
        public final ArrayList<MeMenu> menuItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<MeMenu> arrayList = new ArrayList<>();
            String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
            ProfileCover profileCover;
            // An empty or missing preference means no profile: the cache is neither read nor
            // filled, and the level subtitle gets a null rank.
            if (TextUtils.isEmpty(stringPref)) {
                profileCover = null;
            } else {
                // Parse the stored profile once and keep it cached
                if (UserSession.cachedProfile == null) {
                    // Once the cache is set, later calls reuse it even if the stored JSON has
                    // changed, so fresh profile data appears only after UserSession.cachedProfile
                    // is reset to null; malformed JSON makes Gson throw here.
                    UserSession.cachedProfile = (ProfileCover) new com.google.gson.Gson().fromJson(stringPref, ProfileCover.class);
                }
                profileCover = UserSession.cachedProfile;
            }
            String personalCenterTitle = context.getString(R.string.personal_center);
            Intrinsics.checkNotNullExpressionValue(personalCenterTitle, "context.getString(R.string.personal_center)");
            arrayList.add(addItem(R.drawable.ic_me_personal_center, personalCenterTitle, "", MeMenuEnum.PERSONAL_CENTER));
            String accountTitle = context.getString(R.string.account);
            Intrinsics.checkNotNullExpressionValue(accountTitle, "context.getString(R.string.account)");
            arrayList.add(addItem(R.drawable.ic_me_account, accountTitle, "", MeMenuEnum.ACCOUNT));
            String vjCenterTitle = context.getString(R.string.vj_center);
            Intrinsics.checkNotNullExpressionValue(vjCenterTitle, "context.getString(R.string.vj_center)");
            arrayList.add(addItem(R.drawable.ic_vj_center, vjCenterTitle, "", MeMenuEnum.VJ_CENTER));
            String legionBadgeTitle = context.getString(R.string.legion_of_fan_badge);
            Intrinsics.checkNotNullExpressionValue(legionBadgeTitle, "context.getString(R.string.legion_of_fan_badge)");
            arrayList.add(addItem(R.drawable.ic_legion_fan_badge, legionBadgeTitle, "", MeMenuEnum.LEGION_BADGE));
            String levelTitle = context.getString(R.string.level);
            Intrinsics.checkNotNullExpressionValue(levelTitle, "context.getString(R.string.level)");
            // The rank is passed as a format argument to my_level_param; with no profile that
            // argument is null instead of a rank.
            String levelSubTitle = context.getString(R.string.my_level_param, profileCover != null ? profileCover.getCurrentRank() : null);
            Intrinsics.checkNotNullExpressionValue(levelSubTitle, "context.getString(R.stri\u2026am, profile?.currentRank)");
            arrayList.add(addItem(R.drawable.ic_level, levelTitle, levelSubTitle, MeMenuEnum.LEVEL));
            String settingsTitle = context.getString(R.string.settings);
            Intrinsics.checkNotNullExpressionValue(settingsTitle, "context.getString(R.string.settings)");
            arrayList.add(addItem(R.drawable.ic_me_settings, settingsTitle, "", MeMenuEnum.SETTINGS));
            String logoutTitle = context.getString(R.string.logout);
            Intrinsics.checkNotNullExpressionValue(logoutTitle, "context.getString(R.string.logout)");
            arrayList.add(addItem(R.drawable.ic_me_logout, logoutTitle, "", MeMenuEnum.LOGOUT));
            return arrayList;
        }
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final MeMenuEnum getViewType() {
        return this.viewType;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setSubTitle(String subTitle) {
        Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setViewType(MeMenuEnum meMenuEnum) {
        Intrinsics.checkNotNullParameter(meMenuEnum, "<set-?>");
        this.viewType = meMenuEnum;
    }
}
