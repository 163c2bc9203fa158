/*
 * Declares the account endpoints for Retrofit: version check, registration with SMS verification,
 * password reset, login, and token verification and renewal. Login and the token calls parse their
 * reply as a UserCover, the same type AuthInterceptor reads back from preferences to find the
 * bearer token. The remaining calls return other cover types. Companion.getInstance returns one
 * lazily built implementation.
 */
package app.network.api;

import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.body.ResetPasswordParam;
import com.dravavel.whalelivestream.network.body.TokenParam;
import com.dravavel.whalelivestream.network.response.AvailablePhoneNumberCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.network.response.VersionCover;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    Companion Companion = UserApi.Companion.INSTANCE;

    @GET("app/mobile")
    Observable<VersionCover> getAppVersion(@Query("platform") String platform, @Query("favor") String platformVersion);

    @POST("user/user")
    Observable<Transporter> register(@Body RegisterParam body);

    @POST("user/forgetPassword/request")
    Observable<Transporter> requestPasswordReset(@Body RegisterParam body);

    @POST("user/forgetPassword")
    Observable<Transporter> resetPassword(@Body ResetPasswordParam body);

    @GET("user/verifyToken")
    Observable<UserCover> verifyToken(@Query("token") String token);

    @POST("user/verifySms")
    Observable<Transporter> verifySms(@Body RegisterParam body);

    @POST("user/generateVerifySms")
    Observable<Transporter> generateVerifySms(@Body RegisterParam body);

    @GET("user/phonenoAvailable")
    Observable<AvailablePhoneNumberCover> checkPhoneNumberAvailable(@Query("phoneno") String phoneNo);

    @POST("user/authenticate")
    Observable<UserCover> authenticate(@Body LoginParam body);

    @POST("user/token")
    Observable<UserCover> refreshToken(@Body TokenParam body);

    public static final class Companion {
        /**
         * getInstance reads this delegate, which is built from UserApiProvider.INSTANCE.
         */
        public static final kotlin.Lazy lazyApi$delegate = kotlin.LazyKt.lazy(UserApiProvider.INSTANCE);
        public static final UserApi.Companion INSTANCE = new UserApi.Companion();

        public final UserApi getInstance() {
            return (UserApi) UserApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
