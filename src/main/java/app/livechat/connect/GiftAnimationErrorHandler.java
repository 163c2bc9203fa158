/*
 * Kotlin error callback for a gift request. It posts a value to the caller's live data according
 * to whether the gift has a usable animation URL, then hides the progress bar and posts the error
 * text to the shared message live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.network.response.Gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GiftAnimationErrorHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final Gift gift;
    public final androidx.lifecycle.MutableLiveData liveData;

    public GiftAnimationErrorHandler(ConnectViewModelHolder connectViewModelHolder, Gift gift, androidx.lifecycle.MutableLiveData liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.gift = gift;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        Gift gift = this.gift;
        // This stays null unless the error info carries a throwable, so a bare error posts a null
        // message.
        String errorMessage = null;
        // A null gift is treated the same as a gift with no animation URL.
        String animationUrl = gift != null ? gift.getAnimationUrl() : null;
        // No gift, no animation URL, or a URL that StringsKt.isBlank accepts sends null. Otherwise
        // the error text goes to the live data as well.
        if (animationUrl == null || kotlin.text.StringsKt.isBlank(animationUrl)) {
            this.liveData.postValue(null);
        } else {
            androidx.lifecycle.MutableLiveData liveData = this.liveData;
            Throwable throwable = errorInfo.getThrowable();
            liveData.postValue(throwable != null ? throwable.getMessage() : null);
        }

        // Whichever branch ran above, the progress bar is dismissed and the message is posted. For
        // example, an animation URL made only of spaces counts as blank, so null goes to the live
        // data and the error text still reaches the message live data.
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> message = this.viewModelHolder.message;
        Throwable throwable2 = errorInfo.getThrowable();
        if (throwable2 != null) {
            errorMessage = throwable2.getMessage();
        }
        message.postValue(errorMessage);
        return Unit.INSTANCE;
    }
}
