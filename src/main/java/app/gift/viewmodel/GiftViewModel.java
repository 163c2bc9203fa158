package app.gift.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.Gift;

import app.live.ui.BaseViewModel;
import app.network.api.GiftApi;
import app.ui.callback.AppUtils;

/**
 * View model of the gift sheet and the legion fan badge dialog. Its repository is the gift
 * repository, which the gift handlers report their status and errors through.
 */
public final class GiftViewModel extends BaseViewModel {
    public final GiftRepository repository = new GiftRepository();

    public GiftViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public GiftRepository getRepository() {
        return this.repository;
    }

    /**
     * Sends quantity of the gift's item to the member id (the request's sendTo). No progress state
     * is set here; the success handler dismisses the progress bar. The data receives the
     * SendGiftCover on success; on failure it receives the error text for an animated gift and
     * null otherwise.
     */
    public final MutableLiveData<Object> sendGift(String memberId, int quantity, Gift gift) {
        MutableLiveData<Object> data = new MutableLiveData<>();
        AppUtils.subscribeWithCallbacks(
                GiftApi.Companion.getInstance().sendGift(
                        new SendGiftParam(memberId, quantity, gift != null ? gift.getItemId() : null)),
                new SendGiftSuccessHandler(this.repository, data),
                new SendGiftErrorHandler(this.repository, gift, data));
        return data;
    }
}
