/*
 * RxJava Function placed in a stream of Strings: each emitted value yields a new TransporterSource
 * built from the payload captured at construction and a code that depends on the variant.
 */
package unnamed;

import com.dravavel.whalelivestream.network.body.RegisterParam;

import app.coin.callback.ContactRepository;
import app.coin.callback.EditProfileRepository;

import java.io.File;
import java.util.Objects;

/**
 * Turns the incoming String into a TransporterSource. The variant fixes which payload and which
 * code are used. The string is only handed to checkNotNullParameter; the result is built from
 * the payload.
 */
public final class RegisterParamMapper<T, R> implements io.reactivex.functions.Function {
    /**
     * 0 builds TransporterSource(1, file) with a File payload and an EditProfileRepository; 1 and
     * 2 build codes 4 and 5 with a RegisterParam and a ContactRepository.
     */
    public final int variant;
    public final Object repository;
    public final Object payload;

    public RegisterParamMapper(int i, Object obj, Object obj2) {
        this.variant = i;
        this.repository = obj;
        this.payload = obj2;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i == 0) {
            // The cast runs before the null check, so a non-String value fails with
            // ClassCastException and a null one with the Intrinsics exception.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            EditProfileRepository editProfileRepository = (EditProfileRepository) this.repository;
            File file = (File) this.payload;
            // A null repository throws NullPointerException here, before any result is built.
            Objects.requireNonNull(editProfileRepository);
            // The same payload object goes into every result, so each emission wraps the one File
            // in a fresh TransporterSource.
            return new TransporterSource(1, file);
        } else if (i == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            ContactRepository contactRepository = (ContactRepository) this.repository;
            RegisterParam registerParam = (RegisterParam) this.payload;
            Objects.requireNonNull(contactRepository);
            return new TransporterSource(4, registerParam);
        } else if (i == 2) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            ContactRepository contactRepository = (ContactRepository) this.repository;
            RegisterParam registerParam = (RegisterParam) this.payload;
            Objects.requireNonNull(contactRepository);
            return new TransporterSource(5, registerParam);
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
