package app.network.api;

import com.dravavel.whalelivestream.network.body.ChangePasswordParam;
import com.dravavel.whalelivestream.network.body.EditProfileParam;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.ReportTypeCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserApi2 {

  UserApiCompanion Companion = UserApiCompanion.INSTANCE;

  /**
   * Same path as getProfile; the two differ only in annotation, body and response type.
   */
  @x2.a2.o("user/profile")
  n2.b.b<Transporter> editProfile(@x2.a2.a EditProfileParam body);

  @x2.a2.f("user/language")
  n2.b.b<Transporter> changeLanguage(@x2.a2.t("lang") String lang);

  @x2.a2.f("user/profile")
  n2.b.b<ProfileCover> getProfile();

  @x2.a2.o("user/changePassword")
  n2.b.b<Transporter> changePassword(@x2.a2.a ChangePasswordParam body);

  /**
   * Besides the body, each report field is sent as a named value; the annotation strings are the
   * wire names.
   */
  @x2.a2.o("pub/reportUser.php")
  n2.b.b<Transporter> reportUser(@x2.a2.a RequestBody body,
      @x2.a2.t("reportTypeId") String reportTypeId,
      @x2.a2.t("reportMemberId") String reportMemberId,
      @x2.a2.t("description") String description,
      @x2.a2.t("reportChannelId") String reportChannelId);

  @x2.a2.l
  @x2.a2.o("pub/memberFileUpload.php")
  n2.b.b<Transporter> uploadMemberFile(@x2.a2.q MultipartBody.Part file,
      @x2.a2.q("uploadType") RequestBody uploadType);

  /**
   * sendNotif is a primitive boolean, so a value is always supplied.
   */
  @x2.a2.f("user/sendNotification")
  n2.b.b<Transporter> sendNotification(@x2.a2.t("type") String type, @x2.a2.t("sendNotif") boolean sendNotif);

  /**
   * icNo goes out under the name "ic_no". Renaming the Java parameter leaves the wire name
   * unchanged.
   */
  @x2.a2.o("pub/memberKYCUpload.php")
  n2.b.b<Transporter> uploadMemberKyc(@x2.a2.a RequestBody body,
      @x2.a2.t("fullName") String fullName,
      @x2.a2.t("ic_no") String icNo);

  @x2.a2.f("user/report/type")
  n2.b.b<ReportTypeCover> getReportTypes(@x2.a2.t("channelId") String channelId);

  @x2.a2.o("user/logout")
  n2.b.b<Transporter> logout();

  final class UserApiCompanion {

    public static final UserApiCompanion INSTANCE = new UserApiCompanion();

    // Service instance, created on first access
    public static final p2.c api = n2.b.q.a.E(UserApiProvider2.INSTANCE);

    public final UserApi2 getApi() {
      return (UserApi2) api.getValue();
    }
  }
}
