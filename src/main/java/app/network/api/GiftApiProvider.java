package app.network.api;

import app.network.RetrofitFactory;

public final class GiftApiProvider
    extends p2.r.c.j
    implements p2.r.b.a<GiftApi> {

  public static final GiftApiProvider INSTANCE = new GiftApiProvider();

  public GiftApiProvider() {
    super(0);
  }

  /**
   * Each call asks RetrofitFactory for a GiftApi; the companion's api field holds the instance.
   */
  @Override
  public GiftApi invoke() {
    return (GiftApi) RetrofitFactory.createService(GiftApi.class);
  }
}
