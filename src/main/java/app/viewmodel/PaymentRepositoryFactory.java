/*
 * Builds the repository behind PaymentViewModel's lazy holder; lazy runs invoke once, so
 * getPaymentRepository() and getRepository() return the same instance.
 */
package app.viewmodel;

import app.coin.callback.PaymentRepository;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance; every invoke returns a new PaymentRepository.
 */
public final class PaymentRepositoryFactory extends Lambda<PaymentRepository> implements kotlin.jvm.functions.Function0<PaymentRepository> {
  public static final PaymentRepositoryFactory INSTANCE = new PaymentRepositoryFactory();

  public PaymentRepositoryFactory() {
    // Arity 0 matches the argument-free invoke.
    super(0);
  }

  @Override
  public final PaymentRepository invoke() {
    return new PaymentRepository();
  }
}
