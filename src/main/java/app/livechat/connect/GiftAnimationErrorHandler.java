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
    public final i2.o.s liveData;

    public GiftAnimationErrorHandler(ConnectViewModelHolder connectViewModelHolder, Gift gift, i2.o.s liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.gift = gift;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        Gift gift = this.gift;
        String errorMessage = null;
        String animationUrl = gift != null ? gift.getAnimationUrl() : null;
        // No gift, no animation URL, or a URL that p2.w.f.o accepts sends null. Otherwise the
        // error text goes to the live data as well.
        if (animationUrl == null || p2.w.f.o(animationUrl)) {
            this.liveData.g(null);
        } else {
            i2.o.s liveData = this.liveData;
            Throwable throwable = errorInfo.getThrowable();
            liveData.g(throwable != null ? throwable.getMessage() : null);
        }

        // The holder's message gets the throwable's text in both branches, whatever the gift check
        // decided.
        this.viewModelHolder.connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        i2.o.s<String> message = this.viewModelHolder.message;
        Throwable throwable2 = errorInfo.getThrowable();
        if (throwable2 != null) {
            errorMessage = throwable2.getMessage();
        }
        message.g(errorMessage);
        return Unit.INSTANCE;
    }
}
