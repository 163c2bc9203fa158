/*
 * Builds the ProfileApi implementation through RetrofitFactory as a zero-argument Kotlin function,
 * which the Lazy in ProfileApi's companion runs at most once.
 */
package app.network.api;

import app.network.RetrofitFactory;

public final class ProfileApiProvider
    extends kotlin.jvm.internal.Lambda<ProfileApi>
    implements kotlin.jvm.functions.Function0<ProfileApi> {

  public static final ProfileApiProvider INSTANCE = new ProfileApiProvider();

  public ProfileApiProvider() {
    super(0);
  }

  @Override
  public ProfileApi invoke() {
    return (ProfileApi) RetrofitFactory.createService(ProfileApi.class);
  }
}
