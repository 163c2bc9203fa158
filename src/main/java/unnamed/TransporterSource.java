/*
 * Turns user account requests into an Observable source of Transporter results. Each subscription
 * sends one request chosen by kind with the stored parameter: registration (kinds 0 and 4),
 * profile picture upload (1), profile edit (2), password change (3) or SMS verification (5).
 * AppUtils.subscribeWithCallbacks routes the reply to a TransporterCallback and failures to an
 * ErrorCallback, both holding the subscribing observer. The kind number and a per-case error
 * number tell those callbacks apart.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.UploadType;
import com.dravavel.whalelivestream.network.body.ChangePasswordParam;
import com.dravavel.whalelivestream.network.body.EditProfileParam;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.io.File;

import app.network.api.UserApi;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TransporterSource<T> implements io.reactivex.ObservableSource<Transporter> {

    public final int kind;
    /**
     * Its type depends on kind: RegisterParam for 0, 4 and 5, File for 1, EditProfileParam for 2,
     * ChangePasswordParam for 3; a mismatch throws ClassCastException at subscribe time.
     */
    public final Object param;

    /**
     * A new request is sent for every subscription, so subscribing twice calls the server twice.
     */
    @Override
    public final void subscribe(io.reactivex.Observer<? super Transporter> observableSource) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(observableSource, "observableSource");
                // Kinds 0 and 4 make the same register call and differ only in the numbers given
                // to the callbacks.
                AppUtils.subscribeWithCallbacks(UserApi.Companion.getInstance().register((RegisterParam) this.param), new TransporterCallback(0, observableSource), new ErrorCallback(5, observableSource));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(observableSource, "obs");
                File file = (File) this.param;
                // With no file there is nothing to upload, so an empty Transporter is emitted at
                // once and no request is made.
                if (file == null) {
                    observableSource.onNext(new Transporter());
                } else {
                    RequestBody.Companion companion = RequestBody.Companion;
                    MediaType formType = MultipartBody.FORM;
                    RequestBody fileBody = companion.create(file, formType);
                    // The file is sent as a multipart form part named fileUpload, using the file's
                    // own name as the part's file name.
                    MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("fileUpload", ((File) this.param).getName(), fileBody);
                    // The upload type travels as a second form field whose text is PROFILE_PIC's
                    // value.
                    RequestBody uploadTypeBody = companion.create(UploadType.PROFILE_PIC.getValue(), formType);
                    AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().uploadMemberFile(filePart, uploadTypeBody), new TransporterCallback(1, observableSource), new ErrorCallback(44, observableSource));
                }

                return;
            case 2:
                Intrinsics.checkNotNullParameter(observableSource, "obs");
                AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().editProfile((EditProfileParam) this.param), new TransporterCallback(2, observableSource), new ErrorCallback(45, observableSource));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(observableSource, "obs");
                AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().changePassword((ChangePasswordParam) this.param), new TransporterCallback(3, observableSource), new ErrorCallback(47, observableSource));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(observableSource, "obs");
                AppUtils.subscribeWithCallbacks(UserApi.Companion.getInstance().register((RegisterParam) this.param), new TransporterCallback(4, observableSource), new ErrorCallback(48, observableSource));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(observableSource, "obs");
                AppUtils.subscribeWithCallbacks(UserApi.Companion.getInstance().verifySms((RegisterParam) this.param), new TransporterCallback(5, observableSource), new ErrorCallback(49, observableSource));
                return;
            default:
                // Kinds outside 0 to 5 throw NullPointerException.
                throw null;
        }
    }

    public TransporterSource(int kind, Object param) {
        this.kind = kind;
        this.param = param;
    }
}
