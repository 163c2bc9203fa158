package app.livechat.connect;

import com.netease.nimlib.sdk.RequestCallback;

import app.ui.callback.AppUtils;

/**
 * Success sends TRUE. Failure sends the mapped error text, then FALSE. An exception only sets a
 * message built from the throwable.
 */
public final class BooleanResultCallback implements RequestCallback<Void> {
    public final ConnectViewModelHolder viewModelHolder;
    public final i2.o.s liveData;

    public BooleanResultCallback(ConnectViewModelHolder connectViewModelHolder, i2.o.s liveData) {
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Void result) {
        this.liveData.g(Boolean.TRUE);
    }

    @Override
    public void onFailed(int code) {
        this.viewModelHolder.message.g(AppUtils.getYunxinErrorMessage(code));
        this.liveData.g(Boolean.FALSE);
    }

    @Override
    public void onException(Throwable throwable) {
        this.viewModelHolder.message.g("error, code:" + throwable.getMessage());
    }
}
