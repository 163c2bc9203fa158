/*
 * Shows a dialog previewing one ViewProfileCover. onCreate reads the profile from the "param1"
 * argument. onCreateView inflates the layout, fills it from that profile and attaches throttled
 * click handlers to the follow, view-profile, more, fans and following controls. The profile field
 * is shared with BlockConfirmListener and MoreOptionsHandler, which read it when blocking or
 * building the options list. While registered on the default EventBus, a matching event about the
 * same member refreshes the following count and the follow label.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.io.Serializable;
import java.util.HashMap;

import app.event.EventMessage;
import app.live.ui.LiveStreamFragment;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ranking.viewmodel.BlockViewModel;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmDialogCallback;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ThrottledClickHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

public final class ProfilePreviewDialog extends LiveStreamFragment {
    /**
     * Root of the inflated layout; every lookup in onCreateView and onEvent is skipped while it is
     * null.
     */
    public View dialogView;
    public final ConfirmDialogCallback listener;
    /**
     * Profile being previewed; null when arguments are missing or "param1" holds another type, in
     * which case texts fall back to empty strings, null or a zero count.
     */
    public ViewProfileCover profile;
    /**
     * Lazy holder whose BlockViewModel is only built on the first getValue(), as
     * BlockConfirmListener does.
     */
    public final Lazy viewModel$delegate;
    /**
     * Id-to-view cache for findCachedView, created on the first lookup and emptied by
     * clearViewCache and onDestroyView.
     */
    public HashMap viewCache2;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            // A missing key or a value of another type ends as null instead of failing the cast.
            Serializable serializable = bundle2.getSerializable("param1");
            if (!(serializable instanceof ViewProfileCover)) {
                serializable = null;
            }
            this.profile = (ViewProfileCover) serializable;
        }
    }

    public ProfilePreviewDialog(ConfirmDialogCallback confirmDialogCallback) {
        // The callback is required; a null argument throws at construction.
        Intrinsics.checkNotNullParameter(confirmDialogCallback, "listener");
        this.listener = confirmDialogCallback;
        ViewModelStoreProvider storeGetter = new ViewModelStoreProvider(0, this);
        // With a null factory producer, the fragment's default view model factory builds the
        // BlockViewModel.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BlockViewModel.class), new ViewModelStoreGetter(0, storeGetter), null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String str;
        String str2;
        String gender;
        TextView textView;
        LinearLayout linearLayout;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Visibility for the fans/following row: starts at 8 (GONE) and becomes 0 (VISIBLE) only
        // when the profile has not blocked the viewer.
        int i = 8;
        // Inflated without a parent and without attaching; the returned view is attached by
        // whoever receives it.
        this.dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_avatar_preview, (ViewGroup) null, false);
        ImageLoader imageLoader = new ImageLoader(getContext());
        ViewProfileCover viewProfileCover = this.profile;
        // Falls back to an empty URL when the profile or its picture is missing.
        if (viewProfileCover == null || (str = viewProfileCover.getProfilePic()) == null) {
            str = "";
        }
        ImageLoadOptions options = imageLoader.options;
        options.fileUrl = str;
        options.placeholderResId = R.mipmap.placeholder_user;
        options.overlayScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
        // The target view is set on the options before load(); a null dialogView leaves it null.
        SimpleDraweeView avatar = this.dialogView != null ? (SimpleDraweeView) this.dialogView.findViewById(R.id.avatar) : null;
        imageLoader.options.view = avatar;
        imageLoader.options.circle = true;
        imageLoader.load();
        View view = this.dialogView;
        if (view != null && (textView = (TextView) view.findViewById(R.id.username)) != null) {
            ViewProfileCover viewProfileCover2 = this.profile;
            if (viewProfileCover2 == null || (str2 = viewProfileCover2.getProfileName()) == null) {
                str2 = "";
            }
            textView.setText(str2);
        }
        View view2 = this.dialogView;
        if (view2 != null) {
            TextView textView2 = (TextView) view2.findViewById(R.id.whaleliveId);
            if (textView2 != null) {
                Object[] objArr = new Object[1];
                ViewProfileCover viewProfileCover3 = this.profile;
                // A missing id is passed to the format string as a null argument.
                objArr[0] = viewProfileCover3 != null ? viewProfileCover3.getWhaleliveId() : null;
                textView2.setText(getString(R.string.whalelive_id_value, objArr));
            }
        }
        View view3 = this.dialogView;
        if (view3 != null) {
            TextView textView3 = (TextView) view3.findViewById(R.id.fans);
            if (textView3 != null) {
                ViewProfileCover viewProfileCover4 = this.profile;
                Integer followerCount;
                int followers;
                // A null profile or null count is shown as the formatted value of 0; the following
                // count below uses the same rule.
                if (viewProfileCover4 != null && (followerCount = viewProfileCover4.getFollowerCount()) != null) {
                    followers = followerCount;
                } else {
                    followers = 0;
                }
                textView3.setText(AppUtils.formatCompactInt(followers));
            }
        }
        View view4 = this.dialogView;
        if (view4 != null) {
            TextView textView4 = (TextView) view4.findViewById(R.id.following);
            if (textView4 != null) {
                ViewProfileCover viewProfileCover5 = this.profile;
                Integer followingCount;
                int following;
                if (viewProfileCover5 != null && (followingCount = viewProfileCover5.getFollowingCount()) != null) {
                    following = followingCount;
                } else {
                    following = 0;
                }
                textView4.setText(AppUtils.formatCompactInt(following));
            }
        }
        View view5 = this.dialogView;
        if (view5 != null) {
            TextView textView5 = (TextView) view5.findViewById(R.id.region);
            if (textView5 != null) {
                ViewProfileCover viewProfileCover6 = this.profile;
                // Region and gender texts are set even when null; the checks further down decide
                // whether they stay visible.
                textView5.setText(viewProfileCover6 != null ? viewProfileCover6.getCountryName() : null);
            }
        }
        View view6 = this.dialogView;
        if (view6 != null) {
            TextView textView6 = (TextView) view6.findViewById(R.id.gender);
            if (textView6 != null) {
                ViewProfileCover viewProfileCover7 = this.profile;
                textView6.setText(viewProfileCover7 != null ? viewProfileCover7.getGender() : null);
            }
        }
        // Region is hidden (8 = GONE) when its text is null or empty, e.g. a profile with country
        // name "" shows no region line.
        ViewProfileCover viewProfileCover8 = this.profile;
        CharSequence countryName = viewProfileCover8 != null ? viewProfileCover8.getCountryName() : null;
        boolean z = true;
        if (countryName == null || countryName.length() == 0) {
            View view7 = this.dialogView;
            if (view7 != null) {
                TextView textView7 = (TextView) view7.findViewById(R.id.region);
                if (textView7 != null) {
                    textView7.setVisibility(8);
                }
            }
        }
        ViewProfileCover viewProfileCover9 = this.profile;
        if (viewProfileCover9 != null) {
            gender = viewProfileCover9.getGender();
        } else {
            gender = null;
        }
        // z stays true only for a non-empty gender; otherwise the gender view is hidden the same
        // way as region.
        if (gender == null || gender.length() == 0) {
            z = false;
        }
        if (!z) {
            View view8 = this.dialogView;
            if (view8 != null) {
                TextView textView8 = (TextView) view8.findViewById(R.id.gender);
                if (textView8 != null) {
                    textView8.setVisibility(8);
                }
            }
        }
        View view9 = this.dialogView;
        if (view9 != null) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view9.findViewById(R.id.lvBadge);
            if (simpleDraweeView != null) {
                ViewProfileCover viewProfileCover10 = this.profile;
                String levelUrl;
                if (viewProfileCover10 == null || (levelUrl = viewProfileCover10.getLevelUrl()) == null) {
                    levelUrl = "";
                }
                // The level badge gets an empty URI when the profile or its level URL is missing.
                simpleDraweeView.setImageURI(levelUrl);
            }
        }
        View view10 = this.dialogView;
        if (view10 != null) {
            TextView textView9 = (TextView) view10.findViewById(R.id.whaleliveIntro);
            if (textView9 != null) {
                ViewProfileCover viewProfileCover11 = this.profile;
                String profileBio;
                if (viewProfileCover11 == null || (profileBio = viewProfileCover11.getProfileBio()) == null) {
                    profileBio = "";
                }
                textView9.setText(profileBio);
            }
        }
        View view11 = this.dialogView;
        if (view11 != null) {
            TextView textView10 = (TextView) view11.findViewById(R.id.followUnfollow);
            if (textView10 != null) {
                ViewProfileCover viewProfileCover12 = this.profile;
                // Following label only when getFollowing() is exactly TRUE; null counts as not
                // following.
                textView10.setText(getString(Intrinsics.areEqual(viewProfileCover12 != null ? viewProfileCover12.getFollowing() : null, Boolean.TRUE) ? R.string.following : R.string.follow));
            }
        }
        View view12 = this.dialogView;
        if (view12 != null) {
            TextView textView11 = (TextView) view12.findViewById(R.id.followUnfollow);
            if (textView11 != null) {
                // Follow, view-profile, fans and following use ThrottledClickHandler with codes
                // 10, 11, 12 and 13 respectively, each receiving this dialog; the more button gets
                // MoreOptionsHandler instead.
                AppUtils.setOnThrottledClickListener(textView11, new ThrottledClickHandler(10, this));
            }
        }
        View view13 = this.dialogView;
        if (view13 != null) {
            TextView textView12 = (TextView) view13.findViewById(R.id.viewProfile);
            if (textView12 != null) {
                AppUtils.setOnThrottledClickListener(textView12, new ThrottledClickHandler(11, this));
            }
        }
        View view14 = this.dialogView;
        if (view14 != null) {
            ImageView imageView = (ImageView) view14.findViewById(R.id.moreBtn);
            if (imageView != null) {
                AppUtils.setOnThrottledClickListener(imageView, new MoreOptionsHandler(this));
            }
        }
        View view15 = this.dialogView;
        if (view15 != null) {
            LinearLayout linearLayout2 = (LinearLayout) view15.findViewById(R.id.fansBtn);
            if (linearLayout2 != null) {
                AppUtils.setOnThrottledClickListener(linearLayout2, new ThrottledClickHandler(12, this));
            }
        }
        View view16 = this.dialogView;
        if (view16 != null) {
            LinearLayout linearLayout3 = (LinearLayout) view16.findViewById(R.id.followingBtn);
            if (linearLayout3 != null) {
                AppUtils.setOnThrottledClickListener(linearLayout3, new ThrottledClickHandler(13, this));
            }
        }
        View view17 = this.dialogView;
        // This block runs only if the fans/following row exists; otherwise the bottom bar and bio
        // keep the visibility set by the layout.
        if (view17 != null && (linearLayout = (LinearLayout) view17.findViewById(R.id.fansfollowingLayout)) != null) {
            ViewProfileCover viewProfileCover13 = this.profile;
            // A user who blocked the viewer shows no counts, bio or bottom actions.
            if (Intrinsics.areEqual(viewProfileCover13 != null ? viewProfileCover13.getBlockBy() : null, Boolean.TRUE)) {
                View view18 = this.dialogView;
                if (view18 != null) {
                    LinearLayout linearLayout4 = (LinearLayout) view18.findViewById(R.id.bottomLayout);
                    if (linearLayout4 != null) {
                        linearLayout4.setVisibility(8);
                    }
                }
                View view19 = this.dialogView;
                if (view19 != null) {
                    TextView textView13 = (TextView) view19.findViewById(R.id.whaleliveIntro);
                    if (textView13 != null) {
                        textView13.setVisibility(8);
                    }
                }
            } else {
                View view20 = this.dialogView;
                if (view20 != null) {
                    LinearLayout linearLayout5 = (LinearLayout) view20.findViewById(R.id.bottomLayout);
                    if (linearLayout5 != null) {
                        linearLayout5.setVisibility(0);
                    }
                }
                View view21 = this.dialogView;
                if (view21 != null) {
                    TextView textView14 = (TextView) view21.findViewById(R.id.whaleliveIntro);
                    if (textView14 != null) {
                        textView14.setVisibility(0);
                    }
                }
                // Not blocked: the counts row is shown as well.
                i = 0;
            }
            // Example: getBlockBy() TRUE leaves i at 8, hiding the row together with the bottom
            // bar and bio; FALSE or null set it to 0.
            linearLayout.setVisibility(i);
        }
        // Window styling runs only when the fragment already has a dialog with a window; otherwise
        // the view is returned without it.
        if (!(this.getDialog() == null || this.getDialog().getWindow() == null)) {
            if (this.getDialog() != null) {
                Window window = this.getDialog().getWindow();
                if (window != null) {
                    // Colour 0 is fully transparent, so only the layout's own background is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            if (this.getDialog() != null) {
                Window window2 = this.getDialog().getWindow();
                if (window2 != null) {
                    // Dims whatever is behind the dialog to 60 percent.
                    window2.setDimAmount(0.6f);
                }
            }
            if (this.getDialog() != null) {
                Window window3 = this.getDialog().getWindow();
                if (window3 != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE, removing the title area.
                    window3.requestFeature(1);
                }
            }
        }
        return this.dialogView;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache2.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed hierarchy, so they are dropped before any later
        // lookup.
        super.onDestroyView();
        HashMap hashMap = this.viewCache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check prevents EventBus from rejecting a second registration when
        // onStart runs again; this class undoes it only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from the event bus, then runs the parent's destroy logic once.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * With the default thread mode, runs on the thread that posted the event.
     */
    @Subscribe
    public final void onEvent(EventMessage eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "event");
        // The event type with ordinal 31 carries a ViewProfileCover in its intent.
        if (eventMessage.type.ordinal() == 31) {
            Intent intent = eventMessage.intent;
            // A missing intent, a missing extra or a non-profile extra all become null and end in
            // the early return below.
            Serializable serializableExtra = intent != null ? intent.getSerializableExtra("INTENT_OBJECT") : null;
            if (!(serializableExtra instanceof ViewProfileCover)) {
                serializableExtra = null;
            }
            ViewProfileCover viewProfileCover = (ViewProfileCover) serializableExtra;
            CharSequence memberId = viewProfileCover != null ? viewProfileCover.getMemberId() : null;
            // Events whose profile has no member id are ignored.
            if (memberId == null || memberId.length() == 0) {
                return;
            }
            // Only an update for the member currently previewed changes the view; events about any
            // other member are ignored.
            if (Intrinsics.areEqual(this.profile != null ? this.profile.getMemberId() : null, viewProfileCover != null ? viewProfileCover.getMemberId() : null)) {
                View view = this.dialogView;
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(R.id.following);
                    if (textView != null) {
                        int followingCount = 0;
                        if (viewProfileCover != null) {
                            Integer count = viewProfileCover.getFollowingCount();
                            if (count != null) {
                                followingCount = count;
                            }
                        }
                        // Uses formatCompactInt, matching the initial display.
                        textView.setText(AppUtils.formatCompactInt(followingCount));
                    }
                }
                View view2 = this.dialogView;
                if (view2 != null) {
                    TextView textView2 = (TextView) view2.findViewById(R.id.followUnfollow);
                    if (textView2 != null) {
                        // The label is taken from the event's profile; this.profile keeps its
                        // earlier values.
                        textView2.setText(getString(Intrinsics.areEqual(viewProfileCover != null ? viewProfileCover.getFollowing() : null, Boolean.TRUE) ? R.string.following : R.string.follow));
                    }
                }
            }
        }
    }
}
