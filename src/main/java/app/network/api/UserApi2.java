/*
 * Declares account endpoints for profile edits, language, password, reports, file and identity
 * uploads, notifications and logout as a Retrofit service returning RxJava Observables. Its
 * companion holds one implementation built lazily by UserApiProvider2.
 */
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

  @retrofit2.http.POST("user/profile")
  io.reactivex.Observable<Transporter> editProfile(@retrofit2.http.Body EditProfileParam body);

  @retrofit2.http.GET("user/language")
  io.reactivex.Observable<Transporter> changeLanguage(@retrofit2.http.Query("lang") String lang);

  @retrofit2.http.GET("user/profile")
  io.reactivex.Observable<ProfileCover> getProfile();

  @retrofit2.http.POST("user/changePassword")
  io.reactivex.Observable<Transporter> changePassword(@retrofit2.http.Body ChangePasswordParam body);

  /**
   * The RequestBody is sent as the request body without passing through a converter, while the
   * report fields ride as URL-encoded query parameters; any field passed as null is omitted from
   * the URL.
   */
  @retrofit2.http.POST("pub/reportUser.php")
  io.reactivex.Observable<Transporter> reportUser(@retrofit2.http.Body RequestBody body,
      @retrofit2.http.Query("reportTypeId") String reportTypeId,
      @retrofit2.http.Query("reportMemberId") String reportMemberId,
      @retrofit2.http.Query("description") String description,
      @retrofit2.http.Query("reportChannelId") String reportChannelId);

  /**
   * In this multipart request the unnamed MultipartBody.Part must carry its own form-data name and
   * filename, while uploadType becomes a part named uploadType.
   */
  @retrofit2.http.Multipart
  @retrofit2.http.POST("pub/memberFileUpload.php")
  io.reactivex.Observable<Transporter> uploadMemberFile(@retrofit2.http.Part MultipartBody.Part file,
      @retrofit2.http.Part("uploadType") RequestBody uploadType);

  /**
   * Retrofit writes the primitive boolean as the text true or false, so sendNotif is always
   * present in the query.
   */
  @retrofit2.http.GET("user/sendNotification")
  io.reactivex.Observable<Transporter> sendNotification(@retrofit2.http.Query("type") String type, @retrofit2.http.Query("sendNotif") boolean sendNotif);

  /**
   * Same shape as reportUser: a raw body, with fullName and ic_no as query parameters.
   */
  @retrofit2.http.POST("pub/memberKYCUpload.php")
  io.reactivex.Observable<Transporter> uploadMemberKyc(@retrofit2.http.Body RequestBody body,
      @retrofit2.http.Query("fullName") String fullName,
      @retrofit2.http.Query("ic_no") String icNo);

  @retrofit2.http.GET("user/report/type")
  io.reactivex.Observable<ReportTypeCover> getReportTypes(@retrofit2.http.Query("channelId") String channelId);

  /**
   * No body is declared, so Retrofit sends this POST with an empty body.
   */
  @retrofit2.http.POST("user/logout")
  io.reactivex.Observable<Transporter> logout();

  final class UserApiCompanion {

    public static final UserApiCompanion INSTANCE = new UserApiCompanion();

    // Service instance, created on first access
    public static final kotlin.Lazy api = kotlin.LazyKt.lazy(UserApiProvider2.INSTANCE);

    public final UserApi2 getInstance() {
      return (UserApi2) api.getValue();
    }
  }
}
