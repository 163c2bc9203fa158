/*
 * Sends the KYC form after the user confirms. It reads the typed name and IC number, turns the
 * stored local paths of the front and back ID photos into files, packs the ones that exist into a
 * multipart form and submits it with the upload call on UserApi2. Photo paths come from the
 * activity's uploadParams map, keyed first by UploadTypeEnum and then by PARAM_LOCAL_PATH.
 * Progress is signalled through the payment repository's connectionStatus, and the reply lands in
 * a fresh LiveData that the activity observes.
 */
package app.me.kyc.actions;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.live.ui.NetworkViewModel;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;
import app.viewmodel.PaymentViewModel;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.UploadTypeEnum;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ErrorCallback;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;

public final class KycUploadClickListener implements DialogInterface.OnClickListener {
    public final KycSubmitAction handler;

    public KycUploadClickListener(KycSubmitAction kycSubmitAction) {
        this.handler = kycSubmitAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        File file;
        File file2;
        PaymentViewModel viewModel = this.handler.activity.activity.getViewModel();
        KYCActivity kYCActivity = this.handler.activity.activity;
        HashMap<UploadTypeEnum, HashMap<String, String>> hashMap = kYCActivity.uploadParams;
        EditText editText = (EditText) kYCActivity.findCachedView(R.id.name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "name");
        String name = editText.getText().toString();
        EditText editText2 = (EditText) this.handler.activity.activity.findCachedView(R.id.icNum);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "icNum");
        String icNumber = editText2.getText().toString();
        // Both the view model and its payment repository must be non-null; requireNonNull throws
        // NullPointerException before any file is read.
        Objects.requireNonNull(viewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashMap, "fileMap");
        NetworkViewModel paymentRepository = viewModel.getPaymentRepository();
        Objects.requireNonNull(paymentRepository);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hashMap, "fileMap");
        // A new LiveData is made for each click; it is passed to the success handler and observed
        // at the end.
        LiveData result = new androidx.lifecycle.MutableLiveData<>();
        // front side of the ID card
        UploadTypeEnum uploadTypeEnum = UploadTypeEnum.IC;
        HashMap<String, String> hashMap2 = hashMap.get(uploadTypeEnum);
        String str2 = hashMap2 != null ? hashMap2.get("PARAM_LOCAL_PATH") : null;
        // A missing inner map, a missing key or a blank path leaves the front photo out. Otherwise
        // the path is read again, and a file that does not exist, or any exception, also gives
        // null.
        if (str2 == null || kotlin.text.StringsKt.isBlank(str2)) {
            file2 = null;
        } else {
            try {
                HashMap<String, String> hashMap3 = hashMap.get(uploadTypeEnum);
                String str3 = hashMap3 != null ? hashMap3.get("PARAM_LOCAL_PATH") : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str3);
                File file3 = new File(str3);
                if (!file3.exists()) {
                    file3 = null;
                }
                file2 = file3;
            } catch (Exception e) {
                file2 = null;
            }
        }
        // back side of the ID card
        UploadTypeEnum uploadTypeEnum2 = UploadTypeEnum.IC_BACK;
        HashMap<String, String> hashMap4 = hashMap.get(uploadTypeEnum2);
        String str4 = hashMap4 != null ? hashMap4.get("PARAM_LOCAL_PATH") : null;
        // The back photo follows the same rules, so a blank path or a deleted file sends the form
        // without icBackUpload.
        if (str4 == null || kotlin.text.StringsKt.isBlank(str4)) {
            file = null;
        } else {
            try {
                HashMap<String, String> hashMap5 = hashMap.get(uploadTypeEnum2);
                String str = hashMap5 != null ? hashMap5.get("PARAM_LOCAL_PATH") : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                File file4 = new File(str);
                if (!file4.exists()) {
                    file4 = null;
                }
                file = file4;
            } catch (Exception e) {
                file = null;
            }
        }
        // The empty placeholder part keeps the form non-empty: OkHttp's
        // MultipartBody.Builder.build throws IllegalStateException when there are no parts, which
        // would happen here when neither photo exists.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("", "");
        if (file2 != null) {
            RequestBody.Companion companion = RequestBody.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file2, "file");
            // The content type comes from the file extension: a path ending in .jpg gives
            // extension jpg and type image/jpeg, while an unknown extension gives null and the
            // part is sent without a content type.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file2).toString()));
            builder.addFormDataPart("icFrontUpload", file2.getName(), companion.create(file2, mimeTypeFromExtension != null ? MediaType.Companion.parse(mimeTypeFromExtension) : null));
        }
        if (file != null) {
            RequestBody.Companion companion2 = RequestBody.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
            String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
            builder.addFormDataPart("icBackUpload", file.getName(), companion2.create(file, mimeTypeFromExtension2 != null ? MediaType.Companion.parse(mimeTypeFromExtension2) : null));
        }
        // The progress status is posted before the request starts; postValue delivers it
        // asynchronously on the main thread.
        paymentRepository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().uploadMemberKyc(builder.build(), name, icNumber), new TransporterResultHandler(19, paymentRepository, result), new ErrorCallback(42, paymentRepository));
        // With the activity as lifecycle owner, the reply is delivered only while the activity is
        // at least started, and the observer is removed when the activity is destroyed.
        result.observe(this.handler.activity.activity, new ResponseHandler<>(11, this));
    }
}
