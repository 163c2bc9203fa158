/*
 * Zero-argument Kotlin function object used as the initializer for a lazy LoginRepository. Each
 * call to invoke builds a new repository, so the shared single instance depends on Lazy caching
 * the result.
 */
package app.viewmodel;

import app.ui.login.flow.LoginRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda<LoginRepository> implements Function0<LoginRepository> {
    public static final RepositoryFactory instance = new RepositoryFactory();

    public RepositoryFactory() {
        // The argument 0 is the lambda's arity, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public LoginRepository invoke() {
        return new LoginRepository();
    }
}
