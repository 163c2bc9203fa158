/*
 * Dialog button handler whose kind, fixed at construction, picks one of thirteen actions on the
 * target it was built with. The cases cover WebView SSL error prompts, login, search history,
 * dismissing a dialog on the main screen, logout, merchant product and variant errors, and guild
 * signing. The network cases 5 and 12 share one pattern: post a progress status on the repository,
 * subscribe the request with a handler that fills a fresh MutableLiveData and an error callback,
 * then observe that LiveData from the screen. The target's runtime type must match the kind, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.SslErrorHandler;

import androidx.lifecycle.LiveData;

import app.live.ui.NetworkViewModel;
import app.event.EventMessage;
import app.main.observer.VersionCheckObserver;
import app.chat.ui.MeFragment;
import app.chat.ui.TransporterObserver;
import app.merchant.feedback.CheckoutProductObserver;
import app.signing.guild.SigningGuildConfirmationObserver;
import app.viewmodel.stream.GuildViewModel;
import app.network.api.UserApi2;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantCheckOutActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildConfirmationActivity;
import com.dravavel.whalelivestream.network.body.GuildModel;
import com.dravavel.whalelivestream.network.body.GuildParam;

import java.util.Objects;

public final class ClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * The screen, observer or handler that the chosen action works on; its type depends on kind.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        switch (kind) {
        case 0:
        {
            final SslErrorHandler sslClientHandler = (SslErrorHandler) target;
            if (sslClientHandler != null) {
                sslClientHandler.proceed();
            }
            return;
        }
        case 1:
        {
            final SslErrorHandler chromeSslClientHandler = (SslErrorHandler) target;
            if (chromeSslClientHandler != null) {
                chromeSslClientHandler.cancel();
            }
            return;
        }
        case 2:
            // Logs in with "1" as the second argument, whereas the login button path in
            // LoginClickAction passes null.
            LoginInputActivity.login((LoginInputActivity) this.target, "1");
            return;
        case 3:
            SearchHistoryActivity.searchFromHistory((SearchHistoryActivity) target, null);
            return;
        case 4:
        {
            final MainActivity activity = ((VersionCheckObserver) target).activity;
            // Marks the main activity so that its next resume is treated as a first resume, then
            // dismisses the dialog held in delegate if there is one.
            activity.isFirstResume = true;
            final androidx.appcompat.app.AppCompatDialog alertDialog = activity.delegate;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            return;
        }
        case 5:
        {
            final MeFragment fragment = (MeFragment) target;
            final NetworkViewModel repo = fragment.getViewModel().getRepository();
            Objects.requireNonNull(repo);
            final LiveData mutableLiveData = new androidx.lifecycle.MutableLiveData<>();
            // Progress is posted before the logout call. TransporterResultHandler kind 14 fills
            // mutableLiveData, and ErrorCallback kind 35 reports failures to the same repository.
            repo.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
            AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().logout(), new TransporterResultHandler(14, repo, mutableLiveData), new ErrorCallback(35, repo));
            // The activity is the lifecycle owner here; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            mutableLiveData.observe(fragment.requireActivity(), TransporterObserver.INSTANCE);
            return;
        }
        case 6:
            // Product error: the event is posted first, then the merchant home screen is opened
            // and the current screen is finished, which removes it from the back stack.
            AppUtils.postEvent(new EventMessage(EventBusAction.ERROR_PRODUCT));
            ((MerchantCheckOutActivity.MerchantCheckOutOwner) target).activity.startActivity(new Intent(((MerchantCheckOutActivity.MerchantCheckOutOwner) target).activity, MerchantActivity.class));
            ((MerchantCheckOutActivity.MerchantCheckOutOwner) target).activity.finish();
            return;
        case 7:
           // Variant error only posts its event and closes the screen; it does not open the
           // merchant home.
           AppUtils.postEvent(new EventMessage(EventBusAction.ERROR_VARIANT));
           ((MerchantCheckOutActivity.MerchantCheckOutOwner) target).activity.finish();
           return;
        case 8:
            // The same product-error flow as kind 6, reached through the checkout product
            // observer's activity.
            AppUtils.postEvent(new EventMessage(EventBusAction.ERROR_PRODUCT));
            ((CheckoutProductObserver) target).activity.startActivity(new Intent(((CheckoutProductObserver) target).activity, MerchantActivity.class));
            ((CheckoutProductObserver) target).activity.finish();
            return;
        case 9:
            // The same variant-error flow as kind 7, through the observer's activity.
            AppUtils.postEvent(new EventMessage(EventBusAction.ERROR_VARIANT));
            ((CheckoutProductObserver) target).activity.finish();
            return;
        case 10:
            // The product-error flow for the product detail screen.
            AppUtils.postEvent(new EventMessage(EventBusAction.ERROR_PRODUCT));
            ((MerchantProductDetailActivity.MerchantProductDetailOwner) target).activity.startActivity(new Intent(((MerchantProductDetailActivity.MerchantProductDetailOwner) target).activity, MerchantActivity.class));
            ((MerchantProductDetailActivity.MerchantProductDetailOwner) target).activity.finish();
            return;
        case 11:
            ((MerchantProductDetailActivity.MerchantProductDetailOwner) target).activity.loadProduct();
            return;
        case 12:
        {
            final SigningGuildConfirmationActivity activity = (SigningGuildConfirmationActivity) target;
            // The view model comes from a lazy holder; when that yields null, the click does
            // nothing.
            final GuildViewModel viewModel2 = (GuildViewModel) activity.viewModel.getValue();
            if (viewModel2 != null) {
                final GuildModel guildModel = activity.guildModel;
                // Without a guild model, the guild id sent is null.
                final String guildId = (guildModel != null) ? guildModel.getGuildId() : null;
                final String action = activity.action;
                final NetworkViewModel repo = viewModel2.getRepository();
                Objects.requireNonNull(repo);
                final LiveData mutableLiveData = new androidx.lifecycle.MutableLiveData<>();
                repo.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                // The sign request carries only the guild id and the activity's action.
                // TransporterResultHandler kind 26 and ErrorCallback kind 62 report back to the
                // repository.
                AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().signGuild(new GuildParam(null, null, guildId, action)), new TransporterResultHandler(26, repo, mutableLiveData), new ErrorCallback(62, repo));
                mutableLiveData.observe(activity, new SigningGuildConfirmationObserver<>(activity));
            }
            return;
        }
        default:
            // Kinds outside 0 to 12 throw a NullPointerException.
            throw null;
        }
    }

    public ClickDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
