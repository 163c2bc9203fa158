/*
 * Error callback for a gift send, built with the gift that was sent. Unlike the other handlers, it
 * fills the caller's data first. Only then does it dismiss the progress bar and set the repository
 * message, which gets the error text for every gift.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.network.response.Gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles a failed gift send; the error is forwarded to errorData only for gifts with an animation.
 */
public final class SendGiftErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {

    public final GiftRepository presenter;
    public final Gift gift;
    public final MutableLiveData errorData;

    public SendGiftErrorHandler(GiftRepository presenter, Gift gift, MutableLiveData errorData) {
        super(1);
        this.presenter = presenter;
        this.gift = gift;
        this.errorData = errorData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        // A null gift is treated the same as a gift without an animation URL.
        String animationUrl = gift != null ? gift.getAnimationUrl() : null;

        // Blank counts as no animation: an animation URL of "" or "   " gives null data, just as a
        // null URL does.
        if (animationUrl != null && !StringsKt.isBlank(animationUrl)) {
            errorData.setValue(errorInfo.getThrowable() != null ? errorInfo.getThrowable().getMessage() : null);
        } else {
            errorData.setValue(null);
        }

        presenter.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // setValue must run on the main thread, as every LiveData write in this handler does.
        presenter.message.setValue(errorInfo.getThrowable() != null ? errorInfo.getThrowable().getMessage() : null);

        return Unit.INSTANCE;
    }
}
