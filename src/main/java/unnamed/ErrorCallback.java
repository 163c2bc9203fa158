/*
 * Routes one error event to one of many receivers, chosen by caseId, as a one-argument Kotlin
 * function that returns Unit. Most branches cast the argument to ErrorInfo and the stored target
 * to a view model or repository. They then post either FAIL or DISMISS_PROGRESS_BAR to its
 * connectionStatus and post the throwable's message to its message LiveData. Other branches pass
 * the throwable to an RxJava Observer's onError, drive the splash activity, or post a fixed value
 * and ignore the argument. caseId and target are set once in the constructor, so one instance
 * always takes the same branch, and the caller must pair each caseId with a target of the type
 * that branch casts to.
 */
package unnamed;

import app.ui.address.AddressViewModel;
import app.coin.callback.BlocklistRepository;
import app.coin.callback.CoinRepository;
import app.coin.callback.ContactRepository;
import app.coin.callback.FaqRepository;
import app.coin.callback.PaymentRepository;
import app.coin.callback.SettingsRepository;
import app.following.BannerViewModel;
import app.following.ChannelPagingSource;
import app.following.FollowingPagingSource;
import app.following.FollowingViewModel;
import app.following.HomeViewModel;
import app.following.NotificationViewModel;
import app.following.ProfileViewModel;
import app.guild.paging.BalanceRepository;
import app.guild.paging.GuildRepository;
import app.guild.paging.LiveRecordRepository;
import app.guild.paging.SigningGuildRepository;
import app.ui.login.flow.LoginRepository;
import merchant.product.loader.MerchantViewModel;
import app.ranking.paging.ChatRepository;
import app.ranking.paging.FollowRepository;
import splash.listener.UserSessionObserver;
import app.ticket.model.TicketOrderModel;
import app.ticket.model.TicketPriceModel;
import app.ticket.model.TicketTypeModel;
import app.garnero.data.MissionCoverRepository;
import app.garnero.data.MissionRepository;
import app.live.ui.DialogHelper;
import app.shared.common.status.viewmodel.StatusViewModel;
import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Shared error handler: caseId selects which target receives the error
 * and how the status and message are reported.
 */
public final class ErrorCallback
extends Lambda<Unit>
implements Function1<Object, Unit> {
    /**
     * Read only by the switch in invoke. Values 0 through 67 each have a branch. Any other value
     * reaches the default branch and throws on the first call.
     */
    public final int caseId;
    /**
     * Receiver of the error. Its runtime type must match the cast used by the branch for caseId,
     * for example StatusViewModel for 67 and 66, or io.reactivex.Observer for 49, 45 and 8.
     */
    public final Object target;

    /**
     * Stores the branch selector and its receiver without checking them. A caseId paired with a
     * target of the wrong type is only detected when invoke runs and the cast throws
     * ClassCastException.
     */
    public ErrorCallback(int n, Object object) {
        // Passes arity 1 to Lambda, matching the single parameter of Function1.invoke.
        super(1);
        this.caseId = n;
        this.target = object;
    }

    /**
     * Returns Unit.INSTANCE from every branch that completes. Branches that read the argument cast
     * it to ErrorInfo. A null argument therefore makes info.getThrowable() throw
     * NullPointerException, and an argument of another type throws ClassCastException. Cases 34,
     * 26, 25 and 6 never read the argument, so for them any value, null included, works.
     */
    @Override
    public final Unit invoke(Object object) {
        // Held in a local so every branch can return the same singleton.
        Unit kotlinUnit = Unit.INSTANCE;
        // Fallback text for the branches that unwrap the message with two nested null checks: 62,
        // 61, 60, 58, 57, 56, 41 and 33. Those branches post this value instead of null when the
        // throwable or its message is missing. It is a local, so it starts over on each call and
        // nothing carries from one error to the next.
        String errorText = "";
        // Every branch ends in return or throw, so control never falls through to the next label,
        // and the order of the labels has no effect.
        switch (this.caseId) {
            default: {
                // throw null raises a NullPointerException at runtime, so an unknown caseId fails
                // loudly instead of returning without reporting anything.
                throw null;
            }
            // StatusViewModel branch that posts DISMISS_PROGRESS_BAR, then the message. A null
            // throwable and a throwable whose getMessage returns null both post null, so observers
            // of message must accept null.
            case 67: {
                ErrorInfo info = (ErrorInfo)object;
                ((StatusViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((StatusViewModel)this.target).message;
                // getThrowable may return null. The ternary on the next line turns that into a
                // null message rather than an exception.
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Performs the same steps as case 67 on a StatusViewModel target. A change made to one
            // of the two branches does not carry over to the other.
            case 66: {
                ErrorInfo info = (ErrorInfo)object;
                ((StatusViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((StatusViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // MissionCoverRepository branch that posts DISMISS_PROGRESS_BAR. Case 64 uses the same
            // target type but posts FAIL.
            case 65: {
                ErrorInfo info = (ErrorInfo)object;
                ((MissionCoverRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MissionCoverRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same target type and message handling as case 65, but the status posted is FAIL.
            case 64: {
                ErrorInfo info = (ErrorInfo)object;
                ((MissionCoverRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MissionCoverRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // MissionRepository branch that posts FAIL, then a message that is null when no
            // throwable or no message is present.
            case 63: {
                ErrorInfo info = (ErrorInfo)object;
                ((MissionRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MissionRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // SigningGuildRepository branch that posts DISMISS_PROGRESS_BAR. Unlike the ternary
            // branches, message never receives null here. For example, an ErrorInfo whose
            // throwable is null, or whose throwable returns null from getMessage, posts the
            // initial errorText.
            case 62: {
                ErrorInfo info = (ErrorInfo)object;
                ((SigningGuildRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((SigningGuildRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                // Both checks are needed: the throwable may be absent, and a present throwable may
                // still return null from getMessage.
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // Same unwrapping as case 62 on the same target type, but the status posted is FAIL.
            case 61: {
                ErrorInfo info = (ErrorInfo)object;
                ((SigningGuildRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((SigningGuildRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // BalanceRepository branch that posts FAIL plus a message that is never null, falling
            // back to errorText.
            case 60: {
                ErrorInfo info = (ErrorInfo)object;
                ((BalanceRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((BalanceRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // LiveRecordRepository branch that posts FAIL plus a message that is null when the
            // throwable or its message is missing. This differs from the neighbouring guild
            // branches, which fall back to errorText.
            case 59: {
                ErrorInfo info = (ErrorInfo)object;
                ((LiveRecordRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((LiveRecordRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // GuildRepository branch that posts DISMISS_PROGRESS_BAR and a message that is never
            // null. For the same target type, case 57 posts FAIL and case 56 posts no status at
            // all.
            case 58: {
                ErrorInfo info = (ErrorInfo)object;
                ((GuildRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((GuildRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // FAIL variant for GuildRepository. Its message handling matches case 58.
            case 57: {
                ErrorInfo info = (ErrorInfo)object;
                ((GuildRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((GuildRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // Posts only the message. The GuildRepository's connectionStatus keeps whatever value
            // it already had, so anything observing the status sees no change from this branch.
            case 56: {
                ErrorInfo info = (ErrorInfo)object;
                androidx.lifecycle.MutableLiveData<String> messageData = ((GuildRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // Splash branch that touches no LiveData. The error message, which may be null, is
            // shown through the activity. The activity's navigateNext is then called only if its
            // videoFailed flag is already true.
            case 55: {
                ErrorInfo info = (ErrorInfo)object;
                // Reads the same activity field of the UserSessionObserver twice: once as a
                // DialogHelper to show the message, and once below as a SplashActivity to check
                // the flag.
                DialogHelper helper = ((UserSessionObserver)this.target).activity;
                Throwable throwable = info.getThrowable();
                helper.showMessage(throwable != null ? throwable.getMessage() : null);
                SplashActivity activity = ((UserSessionObserver)this.target).activity;
                // showMessage has already run by this point, so the message is shown whether or
                // not navigateNext follows. Example: with videoFailed false, the message appears
                // and the activity is not moved on by this branch.
                if (activity.videoFailed) {
                    activity.navigateNext();
                }
                return kotlinUnit;
            }
            // MerchantViewModel branch that posts FAIL and a message that may be null. Cases 53,
            // 51 and 50 do the same, while case 52 posts DISMISS_PROGRESS_BAR instead.
            case 54: {
                ErrorInfo info = (ErrorInfo)object;
                ((MerchantViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MerchantViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // One of the four MerchantViewModel FAIL branches with the same steps: 54, 53, 51 and
            // 50.
            case 53: {
                ErrorInfo info = (ErrorInfo)object;
                ((MerchantViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MerchantViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // The only MerchantViewModel branch that posts DISMISS_PROGRESS_BAR rather than FAIL.
            // Its message handling is unchanged.
            case 52: {
                ErrorInfo info = (ErrorInfo)object;
                ((MerchantViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MerchantViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same FAIL handling as case 54.
            case 51: {
                ErrorInfo info = (ErrorInfo)object;
                ((MerchantViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MerchantViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same FAIL handling as case 54.
            case 50: {
                ErrorInfo info = (ErrorInfo)object;
                ((MerchantViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((MerchantViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Passes the error to an RxJava Observer, cast as a raw type, so any Observer target
            // works. No status or message LiveData is involved in this branch.
            case 49: {
                ErrorInfo info = (ErrorInfo)object;
                Throwable throwable = info.getThrowable();
                // An ErrorInfo without a throwable is dropped here: onError is not called, and
                // nothing else is reported.
                if (throwable != null) {
                    ((io.reactivex.Observer)this.target).onError(throwable);
                }
                return kotlinUnit;
            }
            // Same steps as case 49 under a separate id.
            case 48: {
                ErrorInfo info = (ErrorInfo)object;
                Throwable throwable = info.getThrowable();
                // As in case 49, a missing throwable means onError is never called.
                if (throwable != null) {
                    ((io.reactivex.Observer)this.target).onError(throwable);
                }
                return kotlinUnit;
            }
            // Same steps as case 49 under a separate id.
            case 47: {
                ErrorInfo info = (ErrorInfo)object;
                Throwable throwable = info.getThrowable();
                // As in case 49, a missing throwable means onError is never called.
                if (throwable != null) {
                    ((io.reactivex.Observer)this.target).onError(throwable);
                }
                return kotlinUnit;
            }
            // ContactRepository branch that posts DISMISS_PROGRESS_BAR and a message that may be
            // null.
            case 46: {
                ErrorInfo info = (ErrorInfo)object;
                ((ContactRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ContactRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Observer branch that requires a throwable. Once checkNotNull passes, onError
            // receives the ErrorInfo's own throwable unchanged.
            case 45: {
                ErrorInfo info = (ErrorInfo)object;
                io.reactivex.Observer receiver = (io.reactivex.Observer)this.target;
                Throwable throwable = info.getThrowable();
                // checkNotNull throws a NullPointerException when the ErrorInfo carries no
                // throwable, so callers using 45 must always supply one. Cases 49, 48, 47, 5 and 4
                // skip onError in that situation instead.
                Intrinsics.checkNotNull(throwable);
                receiver.onError(throwable);
                return kotlinUnit;
            }
            // Same as case 45: a missing throwable throws NullPointerException out of invoke
            // before onError is reached, and the Observer is never told of the error.
            case 44: {
                ErrorInfo info = (ErrorInfo)object;
                io.reactivex.Observer receiver = (io.reactivex.Observer)this.target;
                Throwable throwable = info.getThrowable();
                Intrinsics.checkNotNull(throwable);
                receiver.onError(throwable);
                return kotlinUnit;
            }
            // SettingsRepository branch that posts DISMISS_PROGRESS_BAR and a message that may be
            // null.
            case 43: {
                ErrorInfo info = (ErrorInfo)object;
                ((SettingsRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((SettingsRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // PaymentRepository branch that posts DISMISS_PROGRESS_BAR. The status goes through
            // postValue but the message goes through setValue, which LiveData allows only on the
            // main thread, so this callback must be invoked there. setValue notifies active
            // observers during the call, while the status update is queued and arrives later.
            case 42: {
                ErrorInfo info = (ErrorInfo)object;
                ((PaymentRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((PaymentRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                // Calls postValue on message, not setValue. Cases 15, 14, 13 and 12 do the same, so
                // merging this branch with a setValue branch would change which call is made.
                messageData.setValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // FAIL variant for PaymentRepository. Unlike case 42, it uses postValue with the
            // errorText fallback, so its LiveData calls may come from any thread and message never
            // receives null.
            case 41: {
                ErrorInfo info = (ErrorInfo)object;
                ((PaymentRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((PaymentRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // FaqRepository branch that posts FAIL and a message that may be null.
            case 40: {
                ErrorInfo info = (ErrorInfo)object;
                ((FaqRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FaqRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // BlocklistRepository branch that posts DISMISS_PROGRESS_BAR and a message that may be
            // null.
            case 39: {
                ErrorInfo info = (ErrorInfo)object;
                ((BlocklistRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((BlocklistRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // CoinRepository branch that posts FAIL. Case 37 does the same, and case 36 posts
            // DISMISS_PROGRESS_BAR for the same target type.
            case 38: {
                ErrorInfo info = (ErrorInfo)object;
                ((CoinRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((CoinRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same FAIL handling as case 38 on a CoinRepository.
            case 37: {
                ErrorInfo info = (ErrorInfo)object;
                ((CoinRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((CoinRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // DISMISS_PROGRESS_BAR variant for CoinRepository. Its message handling matches cases
            // 38 and 37.
            case 36: {
                ErrorInfo info = (ErrorInfo)object;
                ((CoinRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((CoinRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // NotificationViewModel branch that posts DISMISS_PROGRESS_BAR and a message that may
            // be null.
            case 35: {
                ErrorInfo info = (ErrorInfo)object;
                ((NotificationViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((NotificationViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // The argument is neither cast nor read, so any value, null included, is accepted.
            // setValue is always called with null.
            case 34: {
                ((androidx.lifecycle.MutableLiveData)this.target).postValue(null);
                // The null is sent with postValue, so this branch may run on any thread and
                // observers receive the null later on the main thread. The target must be a
                // MutableLiveData whose observers accept null.
                return kotlinUnit;
            }
            // ProfileViewModel branch that posts DISMISS_PROGRESS_BAR and a message that is never
            // null, falling back to errorText.
            case 33: {
                ErrorInfo info = (ErrorInfo)object;
                ((ProfileViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ProfileViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                if (throwable != null) {
                    String throwableMessage = throwable.getMessage();
                    if (throwableMessage != null) {
                        errorText = throwableMessage;
                    }
                }
                messageData.postValue(errorText);
                return kotlinUnit;
            }
            // HomeViewModel branch that posts FAIL and a message that may be null.
            case 32: {
                ErrorInfo info = (ErrorInfo)object;
                ((HomeViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((HomeViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // BannerViewModel branch that posts DISMISS_PROGRESS_BAR. Case 29 does the same, and
            // case 30 posts FAIL for the same target type.
            case 31: {
                ErrorInfo info = (ErrorInfo)object;
                ((BannerViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((BannerViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // FAIL variant for BannerViewModel. Its message handling matches cases 31 and 29.
            case 30: {
                ErrorInfo info = (ErrorInfo)object;
                ((BannerViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((BannerViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 31.
            case 29: {
                ErrorInfo info = (ErrorInfo)object;
                ((BannerViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((BannerViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // FollowingViewModel branch that posts DISMISS_PROGRESS_BAR. Case 27 does the same.
            case 28: {
                ErrorInfo info = (ErrorInfo)object;
                ((FollowingViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FollowingViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 28.
            case 27: {
                ErrorInfo info = (ErrorInfo)object;
                ((FollowingViewModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FollowingViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Paging failure for a FollowingPagingSource. The argument is ignored and no message
            // is posted. The source's view model receives FAIL and the LOADED network state, which
            // goes to networkState2.
            case 26: {
                ((FollowingPagingSource)this.target).viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
                ((FollowingPagingSource)this.target).viewModel.networkState2.postValue(NetworkState.Companion.getLOADED());
                return kotlinUnit;
            }
            // Same pattern as case 26 for a ChannelPagingSource, except that LOADED goes to
            // networkState rather than networkState2.
            case 25: {
                ((ChannelPagingSource)this.target).viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
                ((ChannelPagingSource)this.target).viewModel.networkState.postValue(NetworkState.Companion.getLOADED());
                return kotlinUnit;
            }
            // ChatRepository branch that posts DISMISS_PROGRESS_BAR. Cases 23 and 20 do the same,
            // and cases 22 and 21 post FAIL for the same target type.
            case 24: {
                ErrorInfo info = (ErrorInfo)object;
                ((ChatRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ChatRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 24.
            case 23: {
                ErrorInfo info = (ErrorInfo)object;
                ((ChatRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ChatRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // FAIL variant for ChatRepository. Its message handling matches the other
            // ChatRepository branches.
            case 22: {
                ErrorInfo info = (ErrorInfo)object;
                ((ChatRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ChatRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 22.
            case 21: {
                ErrorInfo info = (ErrorInfo)object;
                ((ChatRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ChatRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 24.
            case 20: {
                ErrorInfo info = (ErrorInfo)object;
                ((ChatRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((ChatRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // FollowRepository branch that posts FAIL. Cases 18, 17 and 16 post
            // DISMISS_PROGRESS_BAR for the same target type.
            case 19: {
                ErrorInfo info = (ErrorInfo)object;
                ((FollowRepository)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FollowRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // DISMISS_PROGRESS_BAR variant for FollowRepository. Cases 17 and 16 follow the same
            // steps.
            case 18: {
                ErrorInfo info = (ErrorInfo)object;
                ((FollowRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FollowRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 18.
            case 17: {
                ErrorInfo info = (ErrorInfo)object;
                ((FollowRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FollowRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 18.
            case 16: {
                ErrorInfo info = (ErrorInfo)object;
                ((FollowRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((FollowRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // TicketOrderModel branch that posts FAIL. The message is written with setValue, so
            // this branch must run on the main thread. Message observers are notified during this
            // call, before the queued status update arrives.
            case 15: {
                ErrorInfo info = (ErrorInfo)object;
                ((TicketOrderModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((TicketOrderModel)this.target).message;
                Throwable throwable = info.getThrowable();
                // Uses postValue for the message, like the other ticket branches and case 42.
                messageData.setValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // TicketPriceModel branch and the only one that writes the message before the status.
            // The message is set at once with setValue, which requires the main thread, and FAIL
            // is then queued with postValue.
            case 14: {
                ErrorInfo info = (ErrorInfo)object;
                androidx.lifecycle.MutableLiveData<String> messageData = ((TicketPriceModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.setValue(throwable != null ? throwable.getMessage() : null);
                ((TicketPriceModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                return kotlinUnit;
            }
            // TicketTypeModel branch that posts DISMISS_PROGRESS_BAR. Its message goes through
            // setValue, so it too must be invoked on the main thread.
            case 13: {
                ErrorInfo info = (ErrorInfo)object;
                ((TicketTypeModel)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((TicketTypeModel)this.target).message;
                Throwable throwable = info.getThrowable();
                // Sets DISMISS_PROGRESS_BAR, while case 12 on the same TicketTypeModel sets FAIL.
                // Both use postValue for the message.
                messageData.setValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // FAIL variant for TicketTypeModel, with the same setValue main-thread requirement.
            case 12: {
                ErrorInfo info = (ErrorInfo)object;
                ((TicketTypeModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((TicketTypeModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.setValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // LoginRepository branch that posts DISMISS_PROGRESS_BAR and a message that may be
            // null. Cases 10 and 9 do the same, and case 7 adds the error-code step.
            case 11: {
                ErrorInfo info = (ErrorInfo)object;
                ((LoginRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((LoginRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 11.
            case 10: {
                ErrorInfo info = (ErrorInfo)object;
                ((LoginRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((LoginRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 11.
            case 9: {
                ErrorInfo info = (ErrorInfo)object;
                ((LoginRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((LoginRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            case 8: {
                // The throwable is read once for the test and then read again inside the chosen
                // branch.
                ErrorInfo info = (ErrorInfo)object;
                // With no throwable, a new Throwable built from the multi_usage_error string is
                // passed instead. So onError is called exactly once either way, unlike cases 49
                // and 4.
                if (info.getThrowable() != null) {
                    io.reactivex.Observer receiver = (io.reactivex.Observer)this.target;
                    Throwable throwable = info.getThrowable();
                    // Passes as long as getThrowable returns the same non-null value it returned
                    // in the test just above.
                    Intrinsics.checkNotNull(throwable);
                    receiver.onError(throwable);
                } else {
                    ((io.reactivex.Observer)this.target).onError(new Throwable(MyApplication.getInstance().getString(com.whalemediamy.whalelive.R.string.multi_usage_error)));
                }
                // Each path calls onError exactly once and then returns Unit.
                return kotlinUnit;
            }
            // LoginRepository branch that posts DISMISS_PROGRESS_BAR and the message, plus an
            // extra post to attemptCount when the error code is 417.
            case 7: {
                ErrorInfo info = (ErrorInfo)object;
                ((LoginRepository)this.target).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                androidx.lifecycle.MutableLiveData<String> messageData = ((LoginRepository)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                // error code 417 is additionally passed on by itself
                Integer code = info.getCode();
                // The null check comes first because intValue() on a null Integer would throw.
                // Example: code 417 posts 417 to attemptCount, while code 500 or no code leaves
                // attemptCount untouched.
                if (code != null && code.intValue() == 417) {
                    ((LoginRepository)this.target).attemptCount.postValue(info.getCode());
                }
                return kotlinUnit;
            }
            // Same as case 34: the argument is ignored and setValue always receives null.
            case 6: {
                ((androidx.lifecycle.MutableLiveData)this.target).postValue(null);
                // Sent through postValue, so the null arrives later on the main thread and this
                // branch may run on any thread.
                return kotlinUnit;
            }
            // Observer branch with the same steps as case 49.
            case 5: {
                ErrorInfo info = (ErrorInfo)object;
                Throwable throwable = info.getThrowable();
                // As in case 49, a missing throwable means onError is never called.
                if (throwable != null) {
                    ((io.reactivex.Observer)this.target).onError(throwable);
                }
                return kotlinUnit;
            }
            // Observer branch with the same steps as case 49.
            case 4: {
                ErrorInfo info = (ErrorInfo)object;
                Throwable throwable = info.getThrowable();
                // As in case 49, a missing throwable means onError is never called.
                if (throwable != null) {
                    ((io.reactivex.Observer)this.target).onError(throwable);
                }
                return kotlinUnit;
            }
            // AddressViewModel branch that posts FAIL and a message that may be null. Cases 2, 1
            // and 0 follow the same steps, so for this target type the id alone does not change
            // the outcome.
            case 3: {
                ErrorInfo info = (ErrorInfo)object;
                ((AddressViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((AddressViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 3.
            case 2: {
                ErrorInfo info = (ErrorInfo)object;
                ((AddressViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((AddressViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 3.
            case 1: {
                ErrorInfo info = (ErrorInfo)object;
                ((AddressViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((AddressViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
            // Same steps as case 3.
            case 0: {
                ErrorInfo info = (ErrorInfo)object;
                ((AddressViewModel)this.target).connectionStatus.postValue(ConnectionStatus.FAIL);
                androidx.lifecycle.MutableLiveData<String> messageData = ((AddressViewModel)this.target).message;
                Throwable throwable = info.getThrowable();
                messageData.postValue(throwable != null ? throwable.getMessage() : null);
                return kotlinUnit;
            }
        }
    }
}
