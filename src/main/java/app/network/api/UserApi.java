package app.network.api;

import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.body.ResetPasswordParam;
import com.dravavel.whalelivestream.network.body.TokenParam;
import com.dravavel.whalelivestream.network.response.AvailablePhoneNumberCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.network.response.VersionCover;

import n2.b.b;
import x2.a2.a;
import x2.a2.f;
import x2.a2.o;
import x2.a2.t;

public interface UserApi {
    Companion Companion = UserApi.Companion.INSTANCE;

    @f("app/mobile")
    b<VersionCover> getAppVersion(@t("platform") String platform, @t("favor") String platformVersion);

    @o("user/user")
    b<Transporter> register(@a RegisterParam body);

    /**
     * The reset request, SMS checks and registration all send RegisterParam as the body.
     */
    @o("user/forgetPassword/request")
    b<Transporter> requestPasswordReset(@a RegisterParam body);

    @o("user/forgetPassword")
    b<Transporter> resetPassword(@a ResetPasswordParam body);

    @f("user/verifyToken")
    b<UserCover> verifyToken(@t("token") String token);

    @o("user/verifySms")
    b<Transporter> verifySms(@a RegisterParam body);

    @o("user/generateVerifySms")
    b<Transporter> generateVerifySms(@a RegisterParam body);

    @f("user/phonenoAvailable")
    b<AvailablePhoneNumberCover> checkPhoneNumberAvailable(@t("phoneno") String phoneNo);

    @o("user/authenticate")
    b<UserCover> authenticate(@a LoginParam body);

    @o("user/token")
    b<UserCover> refreshToken(@a TokenParam body);

    public static final class Companion {
        /**
         * getApi reads this delegate, which is built from UserApiProvider.INSTANCE.
         */
        public static final p2.c lazyApi$delegate = n2.b.q.a.E(UserApiProvider.INSTANCE);
        public static final UserApi.Companion INSTANCE = new UserApi.Companion();

        public final UserApi getApi() {
            return (UserApi) UserApi.Companion.lazyApi$delegate.getValue();
        }
    }

}
