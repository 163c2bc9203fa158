/*
 * RxJava mapping step that turns an incoming string into a phone-availability check. The string
 * and the repository are only null-checked. The returned PhoneNumberAvailabilityCheck is built
 * from registerParam alone and sends its request each time it is subscribed to.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.AvailablePhoneNumberCover;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCheckMapper implements Function<String, ObservableSource<AvailablePhoneNumberCover>> {
    public final LoginRepository repository;
    public final RegisterParam registerParam;

    public PhoneCheckMapper(LoginRepository loginRepository, RegisterParam registerParam) {
        this.repository = loginRepository;
        this.registerParam = registerParam;
    }

    @Override
    public ObservableSource<AvailablePhoneNumberCover> apply(String obj) {
        // A null input fails here, before any source is built.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        LoginRepository repository = this.repository;
        RegisterParam registerParam = this.registerParam;
        Objects.requireNonNull(repository);
        return new PhoneNumberAvailabilityCheck<>(registerParam);
    }
}
