/*
 * Zero-argument Kotlin function that creates the VjApi service via RetrofitFactory, run at most
 * once by the Lazy in VjApi's companion.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class VjApiProvider
    extends kotlin.jvm.internal.Lambda<VjApi>
    implements kotlin.jvm.functions.Function0<VjApi> {

  public static final VjApiProvider INSTANCE = new VjApiProvider();

  public VjApiProvider() {
    super(0);
  }

  @Override
  public VjApi invoke() {
    return (VjApi) RetrofitFactory.createService(VjApi.class);
  }
}
