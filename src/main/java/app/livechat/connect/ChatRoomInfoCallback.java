/*
 * NIM SDK request callback for a chat room info lookup. On success it posts the ChatRoomInfo into
 * the supplied LiveData. Failure codes and exceptions become text on the shared view model's
 * message LiveData. It never changes connectionStatus.
 */
package app.livechat.connect;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import app.ui.callback.AppUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRoomInfoCallback implements RequestCallback {
    public final ConnectViewModelHolder viewModel;
    public final MutableLiveData liveData;

    @Override
    public void onException(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // String concatenation uses the throwable's toString, so the message carries its class
        // name as well as its detail.
        this.viewModel.message.postValue("getRoomInfo exception : " + exception);
    }

    @Override
    public void onFailed(int code) {
        MutableLiveData<String> messageData = this.viewModel.message;
        // AppUtils.getYunxinErrorMessage turns the numeric failure code into display text before
        // it is posted.
        messageData.postValue(AppUtils.getYunxinErrorMessage(code));
    }

    @Override
    public void onSuccess(Object obj) {
        ChatRoomInfo chatRoomInfo = (ChatRoomInfo) obj;
        Intrinsics.checkNotNullParameter(chatRoomInfo, "param");
        this.liveData.postValue(chatRoomInfo);
    }

    public ChatRoomInfoCallback(ConnectViewModelHolder pkAudienceViewModel, MutableLiveData liveData) {
        this.viewModel = pkAudienceViewModel;
        this.liveData = liveData;
    }
}
