/*
 * Turns an availability reply into RxJava signals for one observer. An available number emits the
 * reply and completes. An unavailable one ends the stream with an error whose text comes from the
 * server or from a local string resource.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.AvailablePhoneNumberCover;
import com.whalemediamy.whalelive.R;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observer;

public final class PhoneNumberAvailabilityHandler extends Lambda implements Function1 {
    public final Observer observer;

    public PhoneNumberAvailabilityHandler(Observer observableSource) {
        super(1);
        this.observer = observableSource;
    }

    @Override
    public Object invoke(Object obj) {
        AvailablePhoneNumberCover availablePhoneNumberCover = (AvailablePhoneNumberCover) obj;
        Intrinsics.checkNotNullParameter(availablePhoneNumberCover, "it");
        if (!availablePhoneNumberCover.getAvailable()) {
            Collection messages = availablePhoneNumberCover.getMessages();
            // With no server messages, the error text is the app's phonenum_not_available string.
            // For example, available=false with an empty list gives that text.
            if (messages == null || messages.isEmpty()) {
                this.observer.onError(new Throwable(MyApplication.getInstance().getString(R.string.phonenum_not_available)));
            } else {
                // The server's first message becomes the error text.
                List<String> list = availablePhoneNumberCover.getMessages();
                this.observer.onError(new Throwable(list != null ? list.get(0) : null));
            }
        } else {
            // onNext must come before onComplete, since nothing emitted after completion reaches
            // the observer.
            this.observer.onNext(availablePhoneNumberCover);
            this.observer.onComplete();
        }
        return Unit.INSTANCE;
    }
}
