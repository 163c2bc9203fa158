/*
 * Handles a login response as a one-argument Kotlin function. It first posts DISMISS_PROGRESS_BAR,
 * then the response's message when it has visible text, and finally the whole UserCover to
 * liveData.
 */
package app.ui.login.flow;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.UserCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final LoginRepository repository;
    public final MutableLiveData liveData;

    public LoginResultHandler(LoginRepository loginRepository, MutableLiveData liveData) {
        super(1);
        this.repository = loginRepository;
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object obj) {
        UserCover userCover = (UserCover) obj;
        this.repository.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        String message = userCover.getMessage();
        // Null messages are skipped, and others are passed on only if kotlin.text.StringsKt.isBlank rejects them.
        if (message != null && !kotlin.text.StringsKt.isBlank(message)) {
            this.repository.message.postValue(userCover.getMessage());
        }
        // The cover is posted whether or not the message was. A message of only spaces therefore
        // still delivers the user to liveData.
        this.liveData.postValue(userCover);
        return Unit.INSTANCE;
    }
}
