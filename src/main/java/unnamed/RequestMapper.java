/*
 * Maps a Transporter emitted in an RxJava chain to a new TransporterSource, built from the payload
 * given at construction. Kind 0 expects an EditProfileRepository owner and an EditProfileParam
 * payload and yields source kind 2. Kind 1 expects a ContactRepository owner and a
 * ChangePasswordParam payload and yields source kind 3.
 */
package unnamed;

import app.coin.callback.ContactRepository;
import app.coin.callback.EditProfileRepository;
import com.dravavel.whalelivestream.network.body.ChangePasswordParam;
import com.dravavel.whalelivestream.network.body.EditProfileParam;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.Objects;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RequestMapper<T, R> implements Function<T, R> {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final R apply(T t) {
        switch (this.kind) {
            case 0: {
                // The incoming Transporter is only checked for null; its content does not change
                // the result.
                Intrinsics.checkNotNullParameter((Transporter) t, "it");
                EditProfileRepository repository = (EditProfileRepository) this.owner;
                EditProfileParam param = (EditProfileParam) this.payload;
                // A null owner throws NullPointerException here, before any source is built.
                Objects.requireNonNull(repository);
                // The source is built from the payload and the fixed kind 2.
                return (R) new TransporterSource<>(2, param);
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Transporter) t, "it");
                ContactRepository repository = (ContactRepository) this.owner;
                ChangePasswordParam param = (ChangePasswordParam) this.payload;
                Objects.requireNonNull(repository);
                // Kind 3 here, so the two branches give sources of different kinds.
                return (R) new TransporterSource<>(3, param);
            }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    /**
     * Casts happen in apply and not here, so a wrong owner or payload type surfaces only on the
     * first emission.
     */
    public RequestMapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }
}
