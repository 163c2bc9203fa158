package app.viewmodel2;

import app.coin.callback.PaymentRepository;

import p2.r.c.j;

/**
 * Shared stateless instance; every invoke returns a new PaymentRepository.
 */
public final class PaymentRepositoryFactory extends j implements p2.r.b.a<PaymentRepository> {
  public static final PaymentRepositoryFactory INSTANCE = new PaymentRepositoryFactory();

  public PaymentRepositoryFactory() {
    super(0);
  }

  @Override
  public final PaymentRepository invoke() {
    return new PaymentRepository();
  }
}
