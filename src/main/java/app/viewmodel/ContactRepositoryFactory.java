/*
 * Builds the repository for ContactViewModel's lazy holder, which runs invoke on the first
 * getValue() and returns that same instance afterwards.
 */
package app.viewmodel;

import app.coin.callback.ContactRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance; every invoke returns a new ContactRepository.
 */
public final class ContactRepositoryFactory extends Lambda<ContactRepository> implements kotlin.jvm.functions.Function0<ContactRepository> {
  public static final ContactRepositoryFactory INSTANCE = new ContactRepositoryFactory();

  public ContactRepositoryFactory() {
    // Declares arity 0 for the argument-free invoke.
    super(0);
  }

  @Override
  public final ContactRepository invoke() {
    return new ContactRepository();
  }
}
