/*
 * Adapts an SDK request that has no result into a Boolean on the caller's live data. Success posts
 * TRUE. Failure posts an error text from AppUtils to the shared message live data and then posts
 * FALSE.
 */
package app.livechat.connect;

import com.netease.nimlib.sdk.RequestCallback;

import app.ui.callback.AppUtils;

public final class BooleanResultCallback implements RequestCallback<Void> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public BooleanResultCallback(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Void result) {
        this.liveData.postValue(Boolean.TRUE);
    }

    @Override
    public void onFailed(int code) {
        this.viewModelHolder.message.postValue(AppUtils.getYunxinErrorMessage(code));
        this.liveData.postValue(Boolean.FALSE);
    }

    @Override
    public void onException(Throwable throwable) {
        // An exception only posts text to the shared message live data. The Boolean live data gets
        // no value on this path, so its observers see no change.
        this.viewModelHolder.message.postValue("error, code:" + throwable.getMessage());
    }
}
