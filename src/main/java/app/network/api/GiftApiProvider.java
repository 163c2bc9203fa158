/*
 * Supplies the Lazy in GiftApi's companion with a zero-argument function that builds the GiftApi
 * service through RetrofitFactory.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class GiftApiProvider
    extends kotlin.jvm.internal.Lambda<GiftApi>
    implements kotlin.jvm.functions.Function0<GiftApi> {

  public static final GiftApiProvider INSTANCE = new GiftApiProvider();

  public GiftApiProvider() {
    super(0);
  }

  @Override
  public GiftApi invoke() {
    return (GiftApi) RetrofitFactory.createService(GiftApi.class);
  }
}
