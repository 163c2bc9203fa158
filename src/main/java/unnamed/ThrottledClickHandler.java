/*
 * Routes a click to one of nineteen actions chosen by kind, most of them retries. invoke casts
 * owner to the type that kind expects and reads a callback or screen from it at click time, so
 * later changes to those fields take effect without rebuilding the handler. Retry kinds call
 * onRetry on the owner's callback. The profile-preview kinds act on the dialog's listener or start
 * the follower lists, kinds 15 and 16 open the KYC image picker, and 17 opens the merchant
 * spinner. Each instance is a Kotlin Function1 over the clicked View returning Unit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dravavel.whalelivestream.enumtype.KYCStatusType;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.enumtype.UploadTypeEnum;
import com.dravavel.whalelivestream.module.home.activity.FollowerFollowingListActivity;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.dravavel.whalelivestream.module.me.activity.KycActionListener;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantSpinnerListener;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import app.dialog.ProfilePreviewDialog;
import app.feedback.holder.SharedViewHolder;
import app.signing.guild.LiveRecordsRetryRunnable;
import app.live.ui.EmptyStateRunnable;
import app.live.ui.FullPageNoDataRefreshRunnable;
import app.live.ui.FullPageNoDataRunnable;
import app.live.ui.LoadingStateRunnable;
import app.live.ui.LoadingStateUpdater;
import app.live.main.ui.RetryCallbackRunnable;
import app.live.main.ui.RetryClickRunnable;
import app.live.ui.RetryStateRunnable;
import app.live.ui.RetryStateRunnable2;
import app.live.ui.ShowRetryRunnable;
import app.ui.callback.FeedbackListener;
import app.ui.callback.RetryCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler whose behaviour is chosen by kind. owner must have the type cast in that kind's
 * case, or the click throws ClassCastException. Every case rejects a null view, though no case
 * reads the view.
 */
public final class ThrottledClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Chosen at construction and never changed; it fixes both the branch taken and the type owner
     * is cast to.
     */
    public final int kind;
    /**
     * Stored untyped because the nineteen kinds expect different owner types; the cast happens
     * inside each case.
     */
    public final Object owner;

    /**
     * Every handled kind returns Unit.INSTANCE; the result carries no data and exists to satisfy
     * Function1.
     */
    @Override
    public final Unit invoke(View view) {
        switch (this.kind) {
            // Example: a handler built as kind 0 around a LoadingStateRunnable whose viewModel is
            // set later retries on the next click, since the field is read anew each time.
            case 0: {
                // Each case first rejects a null view through Kotlin's parameter check, whose
                // message names the argument it.
                Intrinsics.checkNotNullParameter(view, "it");
                // When viewModel is null, the click does nothing instead of failing.
                RetryCallback retryCallback = ((LoadingStateRunnable) this.owner).viewModel;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // retryAction is called without a null check, so it must be set before any click.
                Intrinsics.checkNotNullParameter(view, "it");
                ((EmptyStateRunnable) this.owner).retryAction.onRetry();
                return Unit.INSTANCE;
            // Kinds 2 through 7 repeat kind 0 on other owner types, some reading a field named
            // listener or retryCallback. Each reads its callback once into a local, so the null
            // test and the call see the same value.
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                RetryCallback retryCallback = ((RetryStateRunnable) this.owner).viewModel;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                RetryCallback retryCallback = ((FullPageNoDataRunnable) this.owner).listener;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                RetryCallback retryCallback = ((ShowRetryRunnable) this.owner).listener;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "it");
                RetryCallback retryCallback = ((FullPageNoDataRefreshRunnable) this.owner).listener;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(view, "it");
                RetryCallback retryCallback = ((RetryStateRunnable2) this.owner).listener;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(view, "it");
                RetryCallback retryCallback = ((RetryCallbackRunnable) this.owner).retryCallback;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            case 8:
                // As in kind 1, retryAction must be non-null when the click arrives.
                Intrinsics.checkNotNullParameter(view, "it");
                ((RetryClickRunnable) this.owner).retryAction.onRetry();
                return Unit.INSTANCE;
            case 9: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Same null-tolerant retry, with the callback kept in the owner's $retryCallback
                // field.
                RetryCallback retryCallback = ((LoadingStateUpdater) this.owner).$retryCallback;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            // Calls onAccept on the dialog's listener and does not dismiss the dialog here;
            // listener is dereferenced without a null check, so it must be set.
            case 10:
                Intrinsics.checkNotNullParameter(view, "it");
                ((ProfilePreviewDialog) this.owner).listener.onAccept();
                return Unit.INSTANCE;
            // Calls listener.onDismiss first and only then dismisses the dialog, so the listener
            // runs before dismiss is called.
            case 11:
                // onSecondaryClick runs before L0. Kind 10 calls only onPrimaryClick and never L0.
                Intrinsics.checkNotNullParameter(view, "it");
                ((ProfilePreviewDialog) this.owner).listener.onDismiss();
                ((ProfilePreviewDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            case 12: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Kinds 12 and 13 differ only in the OpenType extra. INTENT_ID is put as null
                // while profile is unset, so the started screen receives no member id.
                Intent intent = new Intent(((ProfilePreviewDialog) this.owner).getContext(), (Class<?>) FollowerFollowingListActivity.class);
                intent.putExtra("INTENT_TYPE", OpenType.FOLLOWER);
                // profile is read once into a local, so the null test and getMemberId use the same
                // value even if the field changes.
                ViewProfileCover viewProfileCover = ((ProfilePreviewDialog) this.owner).profile;
                intent.putExtra("INTENT_ID", viewProfileCover != null ? viewProfileCover.getMemberId() : null);
                ((ProfilePreviewDialog) this.owner).startActivity(intent);
                return Unit.INSTANCE;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent = new Intent(((ProfilePreviewDialog) this.owner).getContext(), (Class<?>) FollowerFollowingListActivity.class);
                intent.putExtra("INTENT_TYPE", OpenType.FOLLOWING);
                ViewProfileCover viewProfileCover = ((ProfilePreviewDialog) this.owner).profile;
                intent.putExtra("INTENT_ID", viewProfileCover != null ? viewProfileCover.getMemberId() : null);
                ((ProfilePreviewDialog) this.owner).startActivity(intent);
                return Unit.INSTANCE;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The listener is the holder's own. While it is unset, the
                // click is ignored.
                FeedbackListener feedbackListener = ((SharedViewHolder) this.owner).sharedHelper;
                if (feedbackListener != null) {
                    // The position is read at click time, not captured when the handler was built.
                    feedbackListener.onRatingChanged(((SharedViewHolder) this.owner).getAdapterPosition());
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The picker opens only when the KYC status equals the PENDING_UPLOAD or REJECTED
                // value. Any other status, or a missing profile, ignores the click.
                ProfileCover profileCover = ((KycActionListener) this.owner).activity.profileCover;
                // Intrinsics.areEqual is null-safe, so a null profileCover compares null with the
                // status value instead of throwing. Example: a status equal to REJECTED's value
                // fails this test, falls to the else branch and there sets IC the same way.
                if (Intrinsics.areEqual(profileCover != null ? profileCover.getKycStatus() : null, KYCStatusType.PENDING_UPLOAD.getValue())) {
                    // showPickerDialog is a static method of KYCActivity that takes the activity
                    // as its argument, so the picker belongs to the instance reached through the
                    // listener.
                    KYCActivity activity = ((KycActionListener) this.owner).activity;
                    // uploadType is assigned first, so it already holds IC when showPickerDialog
                    // runs.
                    activity.uploadType = UploadTypeEnum.IC;
                    KYCActivity.showPickerDialog(activity);
                } else {
                    // profileCover is read again rather than reused, so this test sees the field
                    // as it stands at that moment.
                    ProfileCover currentProfileCover = ((KycActionListener) this.owner).activity.profileCover;
                    if (Intrinsics.areEqual(currentProfileCover != null ? currentProfileCover.getKycStatus() : null, KYCStatusType.REJECTED.getValue())) {
                        KYCActivity activity = ((KycActionListener) this.owner).activity;
                        activity.uploadType = UploadTypeEnum.IC;
                        KYCActivity.showPickerDialog(activity);
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Same status gate as kind 15, but this kind selects IC_BACK.
                ProfileCover profileCover = ((KycActionListener) this.owner).activity.profileCover;
                // Example: a status equal to PENDING_UPLOAD's value takes this branch; a status
                // matching neither value leaves uploadType unchanged and shows nothing.
                if (Intrinsics.areEqual(profileCover != null ? profileCover.getKycStatus() : null, KYCStatusType.PENDING_UPLOAD.getValue())) {
                    KYCActivity activity = ((KycActionListener) this.owner).activity;
                    // Both branches set IC_BACK, so a PENDING_UPLOAD and a REJECTED status end in
                    // the same picker call.
                    activity.uploadType = UploadTypeEnum.IC_BACK;
                    KYCActivity.showPickerDialog(activity);
                } else {
                    ProfileCover currentProfileCover = ((KycActionListener) this.owner).activity.profileCover;
                    if (Intrinsics.areEqual(currentProfileCover != null ? currentProfileCover.getKycStatus() : null, KYCStatusType.REJECTED.getValue())) {
                        KYCActivity activity = ((KycActionListener) this.owner).activity;
                        activity.uploadType = UploadTypeEnum.IC_BACK;
                        KYCActivity.showPickerDialog(activity);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(view, "it");
                // performClick is skipped when the spinner has no adapter or the adapter has zero
                // items. The view is looked up by id again on each use.
                Spinner spinner = (Spinner) ((MerchantSpinnerListener) this.owner).activity._$_findCachedViewById(R.id.spinner);
                // The lookup result goes through Kotlin's expression check, which throws if the
                // activity has no view with that id.
                Intrinsics.checkNotNullExpressionValue(spinner, "spinner");
                // Example: an adapter reporting a count of 0 passes this test but stops at the
                // count check, so no click is performed.
                if (spinner.getAdapter() != null) {
                    Spinner spinnerWithAdapter = (Spinner) ((MerchantSpinnerListener) this.owner).activity._$_findCachedViewById(R.id.spinner);
                    Intrinsics.checkNotNullExpressionValue(spinnerWithAdapter, "spinner");
                    SpinnerAdapter adapter = spinnerWithAdapter.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(adapter, "spinner.adapter");
                    if (adapter.getCount() != 0) {
                        ((Spinner) ((MerchantSpinnerListener) this.owner).activity._$_findCachedViewById(R.id.spinner)).performClick();
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Same null-tolerant retry as kinds 0 and 2 to 7, with the callback held in the
                // owner's callback field.
                RetryCallback retryCallback = ((LiveRecordsRetryRunnable) this.owner).callback;
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                return Unit.INSTANCE;
            }
            // Kinds outside 0 to 18 throw NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * The arguments are stored unchecked; a wrong kind or owner shows up only when invoke runs.
     */
    public ThrottledClickHandler(int i, Object obj) {
        // Arity 1 matches Function1's single View argument.
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
