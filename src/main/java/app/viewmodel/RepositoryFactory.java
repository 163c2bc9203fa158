package app.viewmodel;

import app.ui.login.flow.LoginRepository;

import p2.r.b.a;
import p2.r.c.j;

/**
 * Every invoke builds a fresh LoginRepository; the shared instance keeps no fields of its own.
 */
public final class RepositoryFactory extends j implements a<LoginRepository> {
    public static final RepositoryFactory instance = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override // p2.r.b.a
    public LoginRepository invoke() {
        return new LoginRepository();
    }
}
