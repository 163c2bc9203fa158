/*
 * Wraps the availability request as an RxJava ObservableSource so it can sit inside a chain.
 * PhoneNumberAvailabilityHandler turns a reply into onNext or onError, and an ErrorCallback
 * forwards request failures to the same observer.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.AvailablePhoneNumberCover;

import app.network.api.UserApi;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import unnamed.ErrorCallback;

/**
 * Each call of subscribe sends one availability request for registerParam's phone number. Its success and
 * error go to the given observableSource.
 */
public final class PhoneNumberAvailabilityCheck<T> implements ObservableSource<AvailablePhoneNumberCover> {

    public final RegisterParam registerParam;

    public PhoneNumberAvailabilityCheck(RegisterParam registerParam) {

        this.registerParam = registerParam;
    }

    @Override
    public final void subscribe(Observer<? super AvailablePhoneNumberCover> observableSource) {
        Intrinsics.checkNotNullParameter(observableSource, "observableSource");
        UserApi userApi = UserApi.Companion.getInstance();
        // The phone number must be set on registerParam before subscribing. checkNotNull throws on
        // null, so in that case no request is sent.
        String phoneno = this.registerParam.getPhoneno();
        Intrinsics.checkNotNull(phoneno);
        AppUtils.subscribeWithCallbacks(userApi.checkPhoneNumberAvailable(phoneno), new PhoneNumberAvailabilityHandler(observableSource), new ErrorCallback(4, observableSource));
    }
}
