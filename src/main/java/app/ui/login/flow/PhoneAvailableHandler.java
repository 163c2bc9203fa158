package app.ui.login.flow;

import com.dravavel.whalelivestream.network.response.UserCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observer;

/**
 * Per response, passes the user to the observer's onNext and then calls onComplete, in that order.
 */
public final class PhoneAvailableHandler extends Lambda implements Function1 {
    public final Observer observer;

    public PhoneAvailableHandler(Observer observableSource) {
        super(1);
        this.observer = observableSource;
    }

    @Override
    public Object invoke(Object obj) {
        UserCover userCover = (UserCover) obj;
        Intrinsics.checkNotNullParameter(userCover, "it");
        this.observer.onNext(userCover);
        this.observer.onComplete();
        return Unit.INSTANCE;
    }
}
