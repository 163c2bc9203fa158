/*
 * SDK callback for sending a custom message. An END_LIVE message is posted back to the live data
 * on success, failure and exception alike, so the end-of-live flow goes on even when sending
 * fails. Any other type posts nothing on success, and on failure or exception posts only an error
 * text to the shared message live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.MessageType;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.Objects;

import app.ui.callback.AppUtils;

public final class CustomMessageSendCallback implements RequestCallback<Void> {
    public final ConnectViewModelHolder viewModelHolder;
    public final CustomMessageModel message;
    public final androidx.lifecycle.MutableLiveData liveData;

    public CustomMessageSendCallback(ConnectViewModelHolder connectViewModelHolder, CustomMessageModel customMessageModel, androidx.lifecycle.MutableLiveData liveData) {
        this.viewModelHolder = connectViewModelHolder;
        this.message = customMessageModel;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Void param) {
        String logMessage = "sendMessage success param : " + param;
        // Objects.equals is used, so a null message type fails the END_LIVE check instead of
        // throwing.
        if (Objects.equals(this.message.getType(), MessageType.END_LIVE.getValue())) {
            this.liveData.postValue(this.message);
        }
    }

    @Override
    public void onFailed(int code) {
        if (Objects.equals(this.message.getType(), MessageType.END_LIVE.getValue())) {
            this.liveData.postValue(this.message);
        } else {
            // The failure code is turned into readable text by AppUtils before it is posted.
            this.viewModelHolder.message.postValue(AppUtils.getYunxinErrorMessage(code));
        }
    }

    @Override
    public void onException(Throwable exception) {
        exception.getMessage();
        if (Objects.equals(this.message.getType(), MessageType.END_LIVE.getValue())) {
            androidx.lifecycle.MutableLiveData liveData = this.liveData;
            CustomMessageModel customMessageModel = this.message;
            liveData.postValue(customMessageModel);
            return;
        }
        androidx.lifecycle.MutableLiveData<String> errorMessage = this.viewModelHolder.message;
        // A fixed text is shown here rather than the exception's own message.
        errorMessage.postValue("消息发送失败！");
    }
}
