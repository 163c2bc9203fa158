/*
 * Zero-argument Kotlin function that creates the UserApi2 service through RetrofitFactory;
 * UserApi2's companion passes it to lazy so it runs on the first getInstance call.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class UserApiProvider2
    extends kotlin.jvm.internal.Lambda<UserApi2>
    implements kotlin.jvm.functions.Function0<UserApi2> {

  public static final UserApiProvider2 INSTANCE = new UserApiProvider2();

  public UserApiProvider2() {
    super(0);
  }

  @Override
  public UserApi2 invoke() {
    return (UserApi2) RetrofitFactory.createService(UserApi2.class);
  }
}
