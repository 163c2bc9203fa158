/*
 * SDK callback for entering a chat room. Every outcome first posts DISMISS_PROGRESS_BAR. Success
 * forwards the enter result data. Failure and exception instead post null to the result live data
 * and put a user-facing text on the shared message live data.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.whalemediamy.whalelive.R;

import app.notify.AutoLogin;
import app.ui.callback.AppUtils;

public final class ChatRoomEnterCallback implements RequestCallback<EnterChatRoomResultData> {
    public final ConnectViewModelHolder viewModelHolder;
    public final String chatRoomId;
    public final androidx.lifecycle.MutableLiveData liveData;

    public ChatRoomEnterCallback(ConnectViewModelHolder connectViewModelHolder, String chatRoomId, androidx.lifecycle.MutableLiveData liveData) {
        this.viewModelHolder = connectViewModelHolder;
        this.chatRoomId = chatRoomId;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.liveData.postValue(enterChatRoomResultData);
    }

    @Override
    public void onFailed(int code) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // On this live data, null is the marker for a failed enter, so observers must handle a
        // null value.
        this.liveData.postValue(null);
        this.viewModelHolder.message.postValue(AppUtils.getYunxinErrorMessage(code));
    }

    @Override
    public void onException(Throwable exception) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.liveData.postValue(null);

        // On exception, auto-login is started before the generic multi_usage_error string resource
        // is posted as the message.
        AutoLogin.autoLogin();
        exception.getMessage();
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        this.viewModelHolder.message.postValue(MyApplication.getInstance().getString(R.string.multi_usage_error));
    }
}
