/*
 * Builds a profile page whose header is filled from a profile request and whose menu list opens
 * other screens. Once the activity is created, the fragment watches the view model's connection
 * status, builds the menu, wires pull-to-refresh and the view model's message stream to stop the
 * spinner, then starts a first refresh that posts a loading status. refreshProfile takes the
 * member id from the profile cover cached in preferences, subscribes to the profile request, and
 * observes a fresh LiveData that is handed to the request's callbacks, filling the header when a
 * value arrives. Views are found through findCachedView, whose map is emptied when the view is
 * destroyed, and event-bus messages of some types trigger a quiet refresh or a menu rebuild.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.MeMenuEnum;
import com.dravavel.whalelivestream.model.menu.MeMenu;
import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.module.me.activity.AccountActivity;
import com.dravavel.whalelivestream.module.me.activity.MyLevelActivity;
import com.dravavel.whalelivestream.module.me.activity.PersonalCenterActivity;
import com.dravavel.whalelivestream.module.me.activity.RewardPointActivity;
import com.dravavel.whalelivestream.module.me.activity.SettingsActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.VJCenterActivity;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.live.ui.LiveListFragment;
import app.live.ui.NetworkViewModel;
import app.event.EventMessage;
import app.me.adapters.MeMenuAdapter;
import app.search.viewmodel.NotificationViewModel;
import app.network.api.ProfileApi;
import app.media.UserSession;
import app.ui.callback.AppUtils;
import app.support.ViewInflater;
import unnamed.ClickDispatcher;
import unnamed.CoverLiveDataUpdater;
import unnamed.ErrorLoadingHandler;
import unnamed.FollowListHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

public final class MeFragment extends LiveListFragment {
    /**
     * The Kotlin Lazy builds the NotificationViewModel on the first getValue call, so the
     * constructor only creates the holder and nothing is resolved until getViewModel is first
     * called.
     */
    public final Lazy viewModel;
    /**
     * Public and not final: the listener registered on the swipe layout calls through this field
     * at every refresh, so a replacement assigned here takes effect without registering again.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    public MeFragment() {
        ViewModelStoreProvider ownerProducer = new ViewModelStoreProvider(6, this);
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationViewModel.class),
                new ViewModelStoreGetter(26, ownerProducer), null);
        // Pull-to-refresh passes mask 1, so showLoading falls back to false and no LOADING status
        // is posted. The spinner is turned off when cover data or an error message arrives.
        this.refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MeFragment.refreshProfile$default(MeFragment.this, false, 1);
            }
        };
    }

    /**
     * After the first call, the Lazy returns the same cached instance.
     */
    public final NotificationViewModel getViewModel() {
        return (NotificationViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without attaching it to the container; every later view lookup goes
        // through findCachedView, which searches this root via getView.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    /**
     * Each call builds a fresh adapter from the current menu items and sets it on the RecyclerView
     * along with a new layout manager, so calling it again, as the menu event does, replaces the
     * whole list. It needs a live view: without one, findCachedView returns null and the
     * setLayoutManager call throws.
     */
    public final void setupMenu() {
        MeMenu.Companion companion = MeMenu.Companion;
        Context context = requireContext();
        ArrayList<MeMenu> menuItems = companion.menuItems(context);
        final MeMenuAdapter adapter = new MeMenuAdapter(menuItems);
        final class MenuClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
            MenuClickHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Integer position) {
                int index = position.intValue();
                ArrayList<MeMenu> menus = adapter.menus;
                MeMenu menu;
                // If the adapter holds no list, the click does nothing; an index past the list's
                // end would throw from get.
                if (menus != null) {
                    menu = menus.get(index);
                } else {
                    menu = null;
                }

                MeMenuEnum viewType;
                if (menu != null) {
                    viewType = menu.getViewType();
                } else {
                    viewType = null;
                }

                if (viewType != null) {
                    Intent intent;
                    // Items are matched by enum ordinal, so reordering the MeMenuEnum constants
                    // changes which screen each item opens. Ordinals 2 and 4, and any above 10, do
                    // nothing.
                    switch (viewType.ordinal()) {
                        case 0:
                            intent = new Intent(MeFragment.this.requireContext(), PersonalCenterActivity.class);
                            MeFragment.this.startActivity(intent);
                            break;
                        case 1:
                            intent = new Intent(MeFragment.this.requireContext(), AccountActivity.class);
                            MeFragment.this.startActivity(intent);
                            break;
                        case 2:
                        case 4:
                        default:
                            break;
                        case 3:
                            intent = new Intent(MeFragment.this.requireContext(), RewardPointActivity.class);
                            MeFragment.this.startActivity(intent);
                            break;
                        case 5:
                            intent = new Intent(MeFragment.this.requireContext(), MerchantActivity.class);
                            MeFragment.this.startActivity(intent);
                            break;
                        case 6:
                            MeFragment.this.startActivity(new Intent(MeFragment.this.requireContext(), VJCenterActivity.class));
                            break;
                        case 7:
                            MeFragment.this.startActivity(new Intent(MeFragment.this.requireContext(), LegionFanBadgeActivity.class));
                            break;
                        case 8:
                            MeFragment.this.startActivity(new Intent(MeFragment.this.requireContext(), MyLevelActivity.class));
                            break;
                        case 9:
                            intent = new Intent(MeFragment.this.requireContext(), SettingsActivity.class);
                            MeFragment.this.startActivity(intent);
                            break;
                        case 10:
                            Context dialogContext = MeFragment.this.requireContext();
                            String message = MeFragment.this.getString(R.string.dialog_exit_message);
                            String positiveButtonText = MeFragment.this.getString(R.string.yes);
                            String negativeButtonText = MeFragment.this.getString(R.string.cancel);
                            // Only the Yes button gets a listener, this dispatcher built with 5
                            // and the fragment. Cancel passes null, so it just closes the dialog,
                            // as AlertDialog buttons dismiss on click.
                            ClickDispatcher positiveListener = new ClickDispatcher(5, MeFragment.this);

                            try {
                                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                                builder.setMessage(message);
                                builder.setPositiveButton(positiveButtonText, positiveListener);
                                builder.setNegativeButton(negativeButtonText, null);
                                // With cancelable off, neither back nor a touch outside closes the
                                // dialog; only its two buttons do.
                                builder.setCancelable(false);
                                Dialog dialog = builder.create();
                                dialog.show();
                            } catch (Exception e) {
                                e.fillInStackTrace();
                            }
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The handler reads adapter.menus at click time, so it uses whatever list the adapter
        // holds when the item is tapped.
        adapter.setOnItemClick(new MenuClickHandler());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.recyclerView);
        recyclerView1.setAdapter(adapter);
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage event) {
        if (event != null) {
            // Event types are matched by ordinal. 30 and 31 refresh the header without posting a
            // loading status, 36 rebuilds the menu, and any other type is ignored.
            switch (event.type.ordinal()) {
                case 30:
                case 31:
                    refreshProfile(false);
                    break;
                case 36:
                    setupMenu();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache drops the views of the destroyed hierarchy, so a recreated view gets
        // fresh lookups instead of stale views.
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Bit 0 of the mask selects the default value (false) for showLoading
    public static void refreshProfile$default(MeFragment fragment, boolean showLoading, int mask) {
        // For example, a call with showLoading true and mask 1 ends in refreshProfile(false),
        // while mask 0 passes true through unchanged.
        fragment.refreshProfile((mask & 1) != 0 ? false : showLoading);
    }

    @Override
    public View findCachedView(int id) {
        // The map is created on the first lookup, so clearViewCache and onDestroyView must allow
        // it to be null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A null stored for an id that findViewById could not find reads back as a miss, so that
        // id is searched again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, this returns null and caches nothing,
            // so callers may only use it while the view is alive.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    /**
     * Called with each connection status the view model emits. Only the status with ordinal 3
     * acts: it passes the root view and a RefreshCallback to the base class's updateLoadingState,
     * so a retry reloads with the loading status shown.
     */
    final class StatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
        // Lets RefreshCallback reach the fragment that owns this handler
        final MeFragment fragment = MeFragment.this;

        StatusHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ConnectionStatus status) {
            if (status.ordinal() == 3) {
                MeFragment owner = MeFragment.this;
                View view = owner.getView();
                // A status that arrives when there is no view is dropped.
                if (view != null) {
                    LiveListFragment.updateLoadingState$default(owner, view, true, new RefreshCallback(this), null, 8, null);
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView has returned the root, so every findCachedView call here finds
        // its view. The status observer is attached before the first refresh posts LOADING.
        super.onActivityCreated(savedInstanceState);
        observeConnectionStatus(getViewModel(), new StatusHandler());
        setupMenu();
        ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MeFragment.this.refreshListener.onRefresh();
            }
        });
        // A failed load posts only its message (a pull-to-refresh posts no status), so the message
        // also stops the refresh spinner.
        getViewModel().getToastMessage().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object message) {
                ((SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout)).setRefreshing(false);
            }
        });
        // The first load posts LOADING so the status observer can react to it, while
        // pull-to-refresh relies on the swipe spinner instead.
        refreshProfile(true);
        // This repeats the cached-profile read in refreshProfile: a non-empty preference is parsed
        // once into UserSession.cachedProfile and reused afterwards. An empty or missing
        // preference gives a null member id, even if an in-memory copy exists.
        String json = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
        boolean empty = TextUtils.isEmpty(json);
        String memberId = null;
        ProfileCover profile;
        if (empty) {
            profile = null;
        } else {
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(json, ProfileCover.class);
            }
            profile = UserSession.cachedProfile;
        }
        if (profile != null) {
            memberId = profile.getMemberId();
        }

        LinearLayout fansButton = (LinearLayout) findCachedView(R.id.fansBtn);
        // The member id is captured now, so both buttons keep the id read here, possibly null,
        // even if the cached profile changes later. The two handlers differ only in their first
        // argument, 0 for fans and 1 for following. Clicks go through the throttled listener
        // helper.
        AppUtils.setOnThrottledClickListener(fansButton, new FollowListHandler(0, this, memberId));
        LinearLayout followingButton = (LinearLayout) findCachedView(R.id.followingBtn);
        AppUtils.setOnThrottledClickListener(followingButton, new FollowListHandler(1, this, memberId));
    }

    /**
     * Each call makes its own LiveData and its own observer, so a request's result reaches the
     * header only through the observer made by that same call. It must run while the view exists,
     * since getViewLifecycleOwner throws when there is no view, and onEvent may call it at any
     * time.
     */
    public final void refreshProfile(boolean showLoading) {
        NetworkViewModel repository = getViewModel().getNotificationRepository();
        LiveData data = new MutableLiveData<>();
        if (showLoading) {
            // postValue hands the status to observers on the main thread later, so it works even
            // if this method runs off the main thread.
            repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        }

        ProfileApi api = ProfileApi.Companion.getInstance();
        String json = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
        ProfileCover profile;
        if (TextUtils.isEmpty(json)) {
            profile = null;
        } else {
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(json, ProfileCover.class);
            }
            profile = UserSession.cachedProfile;
        }

        // The request uses the cached member id, or null when nothing is cached. The success
        // callback receives the repository and the new LiveData, and the error callback receives
        // the repository and showLoading.
        AppUtils.subscribeWithCallbacks(
                AppUtils.viewProfile(api, profile != null ? profile.getMemberId() : null, null, 2, null),
                new CoverLiveDataUpdater(4, repository, data),
                new ErrorLoadingHandler(0, repository, showLoading));
        data.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // The cast assumes only ViewProfileCover values reach this LiveData. Every read
                // below also tolerates a null cover.
                ViewProfileCover cover = (ViewProfileCover) value;
                MeFragment fragment = MeFragment.this;
                int flags = MeFragment.NO_FLAGS;

                TextView username = (TextView) fragment.findCachedView(R.id.username);
                username.setText(cover != null ? cover.getProfileName() : null);
                TextView whaleliveId = (TextView) fragment.findCachedView(R.id.whaleliveId);
                whaleliveId.setText(fragment.getString(R.string.whalelive_id_value,
                        cover != null ? cover.getWhaleliveId() : null));
                TextView region = (TextView) fragment.findCachedView(R.id.region);
                region.setText(cover != null ? cover.getCountryName() : null);
                TextView gender = (TextView) fragment.findCachedView(R.id.gender);
                gender.setText(cover != null ? cover.getGender() : null);

                String countryName = cover != null ? cover.getCountryName() : null;
                // The text is set first, and then the view is hidden (GONE) when the value is null
                // or empty, so a missing region or gender leaves no blank gap in the layout.
                if (countryName == null || countryName.length() == 0) {
                    region.setVisibility(View.GONE);
                } else {
                    region.setVisibility(View.VISIBLE);
                }

                String genderText = cover != null ? cover.getGender() : null;
                if (genderText == null || genderText.length() == 0) {
                    gender.setVisibility(View.GONE);
                } else {
                    gender.setVisibility(View.VISIBLE);
                }

                SimpleDraweeView levelBadge = (SimpleDraweeView) fragment.findCachedView(R.id.lvBadge);
                String levelUrl;
                if (cover == null || (levelUrl = cover.getLevelUrl()) == null) {
                    levelUrl = "";
                }
                levelBadge.setImageURI(levelUrl);

                TextView fans = (TextView) fragment.findCachedView(R.id.fans);
                Integer followerCount;
                int followers;
                // A null cover or a null count shows 0 rather than leaving the stale text in
                // place.
                if (cover != null && (followerCount = cover.getFollowerCount()) != null) {
                    followers = followerCount;
                } else {
                    followers = 0;
                }
                fans.setText(AppUtils.formatCompactInt(followers));

                TextView following = (TextView) fragment.findCachedView(R.id.following);
                Integer followingCount;
                int followings;
                if (cover != null && (followingCount = cover.getFollowingCount()) != null) {
                    followings = followingCount;
                } else {
                    followings = 0;
                }
                following.setText(AppUtils.formatCompactInt(followings));

                String profilePic = cover != null ? cover.getProfilePic() : null;
                ImageRequestBuilder builder;
                com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor blur;
                // With a blank or missing picture, the background uses the placeholder
                // resource, and the avatar view is cleared to its placeholder.
                if (profilePic == null || StringsKt.isBlank(profilePic)) {
                    ((SimpleDraweeView) fragment.findCachedView(R.id.avatar)).setImageURI((String) null);
                    // The background loads the placeholder resource through an image request with
                    // a box blur of radius 30. The other branch blurs the profile picture the same
                    // way, so the backdrop is always a blurred image behind the avatar.
                    builder = ImageRequestBuilder.newBuilderWithSource(
                            UriUtil.getUriForResourceId(R.mipmap.ic_placeholder_avatar_background));
                    blur = new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(30);
                } else {
                    ((SimpleDraweeView) fragment.findCachedView(R.id.avatar))
                            .setImageURI(cover != null ? cover.getProfilePic() : null);
                    // Uri.parse receives the same non-blank URL that was just given to the avatar
                    // view.
                    builder = ImageRequestBuilder.newBuilderWithSource(
                            Uri.parse(cover != null ? cover.getProfilePic() : null));
                    blur = new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(30);
                }
                builder.setPostprocessor(blur);
                ImageRequest request = builder.build();
                ((SimpleDraweeView) fragment.findCachedView(R.id.avatarBg)).setImageRequest(request);

                // Data has arrived, so the swipe spinner stops.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MeFragment.this.findCachedView(R.id.swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void clearViewCache() {
        // Clears the map the same way onDestroyView does, but keeps the map object, which later
        // lookups fill again.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Maps view ids to views found under getView. It is null until the first lookup and emptied
     * when the view is destroyed, so it holds no views across a view recreation.
     */
    public HashMap viewCache;
}
