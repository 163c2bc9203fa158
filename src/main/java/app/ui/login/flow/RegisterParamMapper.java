/*
 * RxJava mapping step that follows an availability reply. It reads nothing from the reply beyond a
 * null-check and returns a TransporterSource built from the stored registerParam, which drives the
 * next stage.
 */
package app.ui.login.flow;

import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.AvailablePhoneNumberCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TransporterSource;

public final class RegisterParamMapper implements Function<AvailablePhoneNumberCover, ObservableSource<Transporter>> {
    public final LoginRepository repository;
    public final RegisterParam registerParam;

    public RegisterParamMapper(LoginRepository loginRepository, RegisterParam registerParam) {
        this.repository = loginRepository;
        this.registerParam = registerParam;
    }

    @Override
    public ObservableSource<Transporter> apply(AvailablePhoneNumberCover obj) {
        // A null reply fails here; otherwise none of the reply's fields, including available, are
        // read.
        Intrinsics.checkNotNullParameter((AvailablePhoneNumberCover) obj, "it");
        LoginRepository repository = this.repository;
        RegisterParam registerParam = this.registerParam;
        Objects.requireNonNull(repository);
        return new TransporterSource<>(0, registerParam);
    }
}
