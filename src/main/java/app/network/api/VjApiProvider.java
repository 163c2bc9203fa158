package app.network.api;

import app.network.RetrofitFactory;

public final class VjApiProvider
    extends p2.r.c.j
    implements p2.r.b.a<VjApi> {

  public static final VjApiProvider INSTANCE = new VjApiProvider();

  public VjApiProvider() {
    super(0);
  }

  /**
   * Each call asks RetrofitFactory for a VjApi; the companion's api field holds the instance.
   */
  @Override
  public VjApi invoke() {
    return (VjApi) RetrofitFactory.createService(VjApi.class);
  }
}
