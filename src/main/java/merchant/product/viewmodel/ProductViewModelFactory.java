/*
 * Zero-argument function object that returns a new MerchantViewModel on each invoke. Its single
 * INSTANCE is the initializer that MerchantProductViewModel hands to lazy().
 */
package merchant.product.viewmodel;

import merchant.product.loader.MerchantViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductViewModelFactory extends Lambda<MerchantViewModel> implements Function0<MerchantViewModel> {
  public static final ProductViewModelFactory INSTANCE = new ProductViewModelFactory();

  @Override
  public MerchantViewModel invoke() {
    return new MerchantViewModel();
  }

  public ProductViewModelFactory() {
    super(0);
  }
}
