/*
 * Hosts two switchable fragments in R.id.container, a mission detail fragment and a ranking
 * fragment, each added once and tagged with the type string in currentType. onCreate reads the
 * GetGarneRoCover extra into missionCover, shows the fragment for currentType, and wires the
 * myMission and ranking tabs to MissionTabClickListener with indexes 0 and 1. showCurrentFragment
 * hides the previous fragment and then either shows the tagged one again or creates it, so
 * switching tabs keeps each fragment alive instead of rebuilding it. The options menu opens
 * GarneRoHistoryActivity with the mission's status, and an event whose type ordinal is 65 closes
 * the screen.
 */
package com.dravavel.whalelivestream.module.garnero.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.MissionDetailType;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.GarneRo;
import com.whalemediamy.whalelive.R;

import app.event.EventMessage;
import app.live.ui.DialogHelper;
import app.media.UserSession;
import app.ranking.list.RankingFragment;
import app.ui.callback.AppUtils;
import app.mission.detail.MissionDetailFragment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import unnamed.MissionTabClickListener;

public final class GarneRoDetailActivity extends DialogHelper {
    /**
     * Fragment last shown; showCurrentFragment hides it when a different type is requested and
     * then replaces it.
     */
    public Fragment currentFragment;
    /**
     * Cover from the intent, or null; it feeds both the detail fragment's argument and the status
     * passed to the history screen.
     */
    public GetGarneRoCover missionCover;
    public HashMap viewCache;
    public final FragmentManager fragmentManager;
    /**
     * Type string that selects which fragment to show and also serves as that fragment's tag, so
     * each type is added at most once; starts as the MY_MISSION value.
     */
    public String currentType;

    /**
     * Restyles a tab as selected with the primary text color and contribution background;
     * requireNonNull makes a null activity fail with NullPointerException before any view is
     * touched.
     */
    public static final void highlightTab(GarneRoDetailActivity activity, TextView view) {
        Objects.requireNonNull(activity);
        Drawable background = ContextCompat.getDrawable(activity, R.drawable.bg_contribution);
        view.setTextColor(ContextCompat.getColor(activity, R.color.colorTextPrimary));
        view.setBackground(background);
    }

    /**
     * Example: the first call with MY_MISSION finds no tagged fragment and adds a
     * MissionDetailFragment; a later call with RANKING hides it and adds a RankingFragment;
     * switching back finds the detail fragment by tag, hides the ranking one and shows the detail
     * one again.
     */
    public final void showCurrentFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        Fragment fragment = fragmentManager.findFragmentByTag(this.currentType);
        Fragment current = currentFragment;
        // Skips the hide when the fragment to show is already the current one, so the same
        // fragment is not hidden and shown in one transaction.
        if (current != null && !Intrinsics.areEqual(current, fragment)) {
            Fragment hidden = currentFragment;
            Intrinsics.checkNotNull(hidden);
            transaction.hide(hidden);
        }
        // A type matching neither MY_MISSION nor RANKING creates nothing, so currentFragment ends
        // up null after the old fragment was hidden.
        if (fragment == null) {
            String type = this.currentType;
            boolean isMyMission = Intrinsics.areEqual(type, MissionDetailType.MY_MISSION.getValue());
            GarneRo noMission = null;
            // missionCover is null when the intent carried no GetGarneRoCover. The detail
            // fragment then gets a null INTENT_OBJECT.
            if (isMyMission) {
                GetGarneRoCover cover = this.missionCover;
                GarneRo garneRo = cover != null ? cover.getGarneRo() : noMission;
                fragment = new MissionDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTENT_OBJECT", garneRo);
                fragment.setArguments(bundle);
                transaction.add(R.id.container, fragment, this.currentType);
            } else if (Intrinsics.areEqual(type, MissionDetailType.RANKING.getValue())) {
                // With no stored profile JSON the ranking fragment receives a null member id.
                String json = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                ProfileCover profileCover;
                if (TextUtils.isEmpty(json)) {
                    profileCover = null;
                } else {
                    // Parsed once and cached for later lookups
                    if (UserSession.cachedProfile == null) {
                        UserSession.cachedProfile = (ProfileCover) new com.google.gson.Gson().fromJson(json, ProfileCover.class);
                    }
                    profileCover = UserSession.cachedProfile;
                }
                // The first argument is null here; the member id, when known, and OpenType.MISSION
                // are passed on.
                fragment = RankingFragment.newInstance(null, profileCover != null ? profileCover.getMemberId() : null, OpenType.MISSION);
                transaction.add(R.id.container, fragment, this.currentType);
            }
            currentFragment = fragment;
        } else {
            currentFragment = fragment;
            transaction.show(fragment);
            Intrinsics.checkNotNullExpressionValue(transaction, "transaction.show(fragment)");
        }
        // One commit applies the hide together with the add or the show.
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        // Anything other than a GetGarneRoCover under INTENT_OBJECT is treated as absent.
        Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_OBJECT");
        missionCover = (GetGarneRoCover) (!(serializableExtra instanceof GetGarneRoCover) ? null : serializableExtra);
        // Runs after missionCover is assigned so the detail fragment gets the cover's GarneRo
        // rather than null.
        showCurrentFragment();
        ((TextView) findCachedViewById(R.id.myMission)).setOnClickListener(new MissionTabClickListener(0, this));
        ((TextView) findCachedViewById(R.id.ranking)).setOnClickListener(new MissionTabClickListener(1, this));
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The check depends on the declaration order of the event type enum; every other event is
        // ignored.
        if (event.type.ordinal() == 65) {
            finish();
        }
    }

    /**
     * Starting type MY_MISSION makes onCreate show the detail fragment first.
     */
    public GarneRoDetailActivity() {
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        fragmentManager = manager;
        currentType = MissionDetailType.MY_MISSION.getValue();
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mission_detail;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.my_mission);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_mission)");
        return string;
    }

    /**
     * The history item starts GarneRoHistoryActivity with INTENT_TYPE set to the GarneRo's status,
     * or null when the cover or its GarneRo is missing; other item ids do nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_merchant_history, menu);
        final class MenuClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object itemId) {
                if (((Number) itemId).intValue() == R.id.actionHistory) {
                    Intent intent = new Intent(GarneRoDetailActivity.this, GarneRoHistoryActivity.class);
                    GetGarneRoCover cover = GarneRoDetailActivity.this.missionCover;
                    GarneRo garneRo;
                    String status;
                    if (cover != null && (garneRo = cover.getGarneRo()) != null) {
                        status = garneRo.getStatus();
                    } else {
                        status = null;
                    }
                    intent.putExtra("INTENT_TYPE", status);
                    AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_VJ_HISTORY));
                    GarneRoDetailActivity.this.startActivity(intent);
                }
                return kotlin.Unit.INSTANCE;
            }

            public MenuClickHandler() {
                super(1);
            }
        }
        AppUtils.setOnMenuItemClickListener(menu, new MenuClickHandler());
        super.onCreateOptionsMenu(menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Builds the cache on first use; a lookup that returned null is stored as null and searched
     * again on the next call, because a null hit counts as a miss.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * The same cached lookup as findCachedViewById, under the name the tab click handlers use.
     */
    public final View findCachedView(int viewId) {
        return findCachedViewById(viewId);
    }
}
