package app.viewmodel2;

import app.coin.callback.ContactRepository;

import p2.r.c.j;

/**
 * Shared stateless instance; every invoke returns a new ContactRepository.
 */
public final class ContactRepositoryFactory extends j implements p2.r.b.a<ContactRepository> {
  public static final ContactRepositoryFactory INSTANCE = new ContactRepositoryFactory();

  public ContactRepositoryFactory() {
    super(0);
  }

  @Override
  public final ContactRepository invoke() {
    return new ContactRepository();
  }
}
