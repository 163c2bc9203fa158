package app.ui.login.flow;

import com.dravavel.whalelivestream.network.response.UserCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import n2.b.f;

/**
 * Per response, passes the user to the observer's d and then calls b, in that order.
 */
public final class PhoneAvailableHandler extends Lambda implements Function1<UserCover, Unit> {
    public final f observer;

    public PhoneAvailableHandler(f observableSource) {
        super(1);
        this.observer = observableSource;
    }

    @Override
    public Object invoke(Object obj) {
        UserCover userCover = (UserCover) obj;
        Intrinsics.e(userCover, "it");
        this.observer.d(userCover);
        this.observer.b();
        return Unit.INSTANCE;
    }
}
