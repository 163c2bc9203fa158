/*
 * Handles the Transporter from a finished request for one of many view models and repositories,
 * chosen by an integer code. Each case sets the owner's connectionStatus to SUCCESS or
 * DISMISS_PROGRESS_BAR, in some cases posts the response message to the owner's message LiveData,
 * and hands the same Transporter to a second LiveData the caller supplied. Codes that use setValue
 * rather than postValue must run on the main thread, because LiveData.setValue rejects calls from
 * other threads. Every case returns Unit, so results reach callers only through the LiveData
 * updates.
 */
package unnamed;

import app.ui.address.AddressViewModel;
import app.following.BannerViewModel;
import app.following.FollowingViewModel;
import app.following.NotificationViewModel;
import app.following.ProfileViewModel;
import app.following.SettingsViewModel;
import app.guild.paging.GuildRepository;
import app.guild.paging.SigningGuildRepository;
import app.ui.login.flow.LoginRepository;
import app.coin.callback.BlocklistRepository;
import app.coin.callback.CoinRepository;
import app.coin.callback.ContactRepository;
import app.coin.callback.PaymentRepository;
import app.coin.callback.ProfileRepository;
import app.coin.callback.SettingsRepository;
import app.garnero.data.MissionCoverRepository;
import app.ranking.paging.ChatRepository;
import app.ranking.paging.FollowRepository;
import app.ticket.model.TicketTypeModel;
import app.shared.common.status.viewmodel.StatusViewModel;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

/**
 * Callback for a finished request: updates the connection status (and for some
 * variants the message) of {@code element} and forwards the result to {@code element2}.
 */
public final class TransporterResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  /**
   * Selects the type of element, which differs per case. element2 is always cast to
   * MutableLiveData, so both must match the variant or invoke throws ClassCastException.
   */
  public final int variant;
  /**
   * The owner whose connectionStatus, and in some cases message, is updated; its class depends on
   * variant, from AddressViewModel for 0 and 1 through StatusViewModel for 28 and 29.
   */
  public final java.lang.Object element;
  /**
   * Receives the same Transporter object passed to invoke, not a part of it.
   */
  public final java.lang.Object element2;

  /**
   * No argument is checked here; the casts in invoke are the first point where a mismatched
   * variant, owner or target fails.
   */
  public TransporterResultHandler(int variant, java.lang.Object element, java.lang.Object element2) {
    // Arity 1 matches Function1: invoke takes the request result as its single argument.
    super(1);
    this.variant = variant;
    this.element = element;
    this.element2 = element2;
  }

  /**
   * Expects a Transporter; any other argument fails at the cast at the top of each case with
   * ClassCastException.
   */
  @Override
  public final java.lang.Object invoke(java.lang.Object object) {
    switch (variant) {
        case 0: {
            // A cast of null succeeds in Java, so a null argument gets past this line and is
            // stopped by the check below.
            Transporter transporter = (Transporter)object;
            // Rejects a null result with an exception naming the parameter "it" before any
            // LiveData is touched, so in cases with this check a null never reaches the owner or
            // element2.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((AddressViewModel)this.element).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            // Cases 0 and 1 are the only ones that report SUCCESS; every other status update uses
            // DISMISS_PROGRESS_BAR.
            return kotlin.Unit.INSTANCE;
        }
        case 1: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((AddressViewModel)this.element).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // Cases 2 and 4 call getMessage without the checkNotNullParameter call the other cases make
        // first, so a null result fails inside getMessage.
        case 2: {
            Transporter transporter = (Transporter)object;
            ((LoginRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            // The status is posted on the line above before getMessage runs, so a null argument
            // posts DISMISS_PROGRESS_BAR and then fails with NullPointerException, leaving
            // element2 untouched.
            String message = transporter.getMessage();
            // A null or whitespace-only message is not posted, so the owner's message LiveData
            // keeps its previous value; for example a message of "  " is skipped.
            boolean bl = message == null || kotlin.text.StringsKt.isBlank(message);
            if (!bl) {
                ((LoginRepository)this.element).message.postValue(transporter.getMessage());
            }
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            // The Transporter is forwarded even when its message was skipped, so element2 sees
            // every result.
            return kotlin.Unit.INSTANCE;
        }
        case 3: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((LoginRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            // Unlike case 2, no message is posted here even when the response has one.
            return kotlin.Unit.INSTANCE;
        }
        case 4: {
            // Same steps as case 2: dismiss the progress bar, post a non-blank message, forward
            // the result.
            Transporter transporter = (Transporter)object;
            ((LoginRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            String message = transporter.getMessage();
            boolean bl = message == null || kotlin.text.StringsKt.isBlank(message);
            if (!bl) {
                ((LoginRepository)this.element).message.postValue(transporter.getMessage());
            }
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // Cases 5, 15 and 19 call postValue on element2 where the others call setValue. The two are
        // different members, so the choice must be kept per case when editing.
        case 5: {
            // element2 is updated with setValue, which delivers at once and must run on the main
            // thread, while the status goes through postValue and is delivered later; element2's
            // observers can therefore see the result before the status change.
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((TicketTypeModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).setValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // Cases 6 to 14, 16 to 18 and 20 to 27 share one pattern: post DISMISS_PROGRESS_BAR to the
        // owner, then post the Transporter to element2, both through postValue, so they may be
        // invoked from any thread.
        case 6: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((FollowRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 7: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((FollowRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 8: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((ChatRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // Cases 8, 9 and 10 are identical, as are 6 and 7, 16 and 17, and 23 to 25; they differ
        // only by variant code.
        case 9: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((ChatRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 10: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((ChatRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 11: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((FollowingViewModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 12: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((BannerViewModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 13: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((ProfileViewModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 14: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((NotificationViewModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // This case runs its steps in a different order from the rest. It forwards to element2
        // first, then sets the message without any null or isBlank check, then sets the status
        // through postValue instead of setValue.
        case 15: {
            // element2 and the status are both set synchronously while the message is posted, so
            // message observers hear last; a null message is posted too, since nothing here checks
            // it.
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((androidx.lifecycle.MutableLiveData)this.element2).setValue(transporter);
            ((SettingsViewModel)this.element).message.postValue(transporter.getMessage());
            ((SettingsViewModel)this.element).connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            return kotlin.Unit.INSTANCE;
        }
        case 16: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((CoinRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 17: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((CoinRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 18: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((BlocklistRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // Like case 5, element2 uses setValue while the status uses postValue, so this case must
        // be invoked on the main thread.
        case 19: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((PaymentRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).setValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 20: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((SettingsRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 21: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((ProfileRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 22: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((ContactRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 23: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((GuildRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 24: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((GuildRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 25: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((GuildRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 26: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((SigningGuildRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            // The returned Unit carries no information; every outcome is delivered through the
            // LiveData updates above.
            return kotlin.Unit.INSTANCE;
        }
        case 27: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            ((MissionCoverRepository)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        // Cases 28 and 29 are identical and, unlike cases 2 and 4, check the argument for null and
        // post the message before the status.
        case 28: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            String message = transporter.getMessage();
            // The blank test keeps an empty or whitespace-only message out of the owner's message
            // LiveData, while the status and result are still posted.
            boolean bl = message == null || kotlin.text.StringsKt.isBlank(message);
            if (!bl) {
                ((StatusViewModel)this.element).message.postValue(transporter.getMessage());
            }
            ((StatusViewModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
        case 29: {
            Transporter transporter = (Transporter)object;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transporter, "it");
            String message = transporter.getMessage();
            boolean bl = message == null || kotlin.text.StringsKt.isBlank(message);
            if (!bl) {
                ((StatusViewModel)this.element).message.postValue(transporter.getMessage());
            }
            ((StatusViewModel)this.element).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData)this.element2).postValue(transporter);
            return kotlin.Unit.INSTANCE;
        }
    }
    // Reached only for a variant outside 0 to 29; throwing null raises NullPointerException, so an
    // unknown code fails instead of returning Unit.
    throw null;
  }
}
