/*
 * Submits a user report when the dialog's button is pressed. It collects the attached image paths
 * from the activity's feedback adapter and reads the selected report type key, intent id,
 * description text and channel id. The existing image files are packed into a multipart form. It
 * then posts a progress status to the repository and sends the form through UserApi2's reportUser
 * with TransporterHandler and DismissErrorHandler attached. The result LiveData goes to
 * FeedbackSubmitObserver, which shows the message and closes the activity.
 */
package app.ui.report;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import app.feedback.detail.CreateFeedbackAdapter;
import app.gift.viewmodel.DismissErrorHandler;
import app.gift.viewmodel.TransporterHandler;
import app.gift.viewmodel.ReportViewModel;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.CreateFeedbackType;
import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;
import com.dravavel.whalelivestream.model.CreateFeedbackModel;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ReportType;
import com.whalemediamy.whalelive.livestream.R;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ReportSubmitClickListener implements DialogInterface.OnClickListener {
    public final ReportFormPresenter holder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CreateFeedbackAdapter reportAdapter = holder.activity.reportAdapter;
        Iterable feedbackModels;
        ArrayList arrayList;
        // Only models of type PATH are kept. A missing adapter or model list leaves arrayList null
        // rather than empty.
        if (reportAdapter != null && (feedbackModels = reportAdapter.feedbackModels) != null) {
            arrayList = new ArrayList<>();
            for (Object item : feedbackModels) {
                if (((CreateFeedbackModel) item).getType() == CreateFeedbackType.PATH) {
                    arrayList.add(item);
                }
            }
        } else {
            arrayList = null;
        }

        ReportViewModel viewModel = holder.activity.getViewModel();
        // An empty filtered list is turned into null, so the upload loop runs only when at least
        // one path was found.
        ArrayList imageList = arrayList == null || arrayList.isEmpty() ? null : arrayList;
        ReportType selectedReportType = holder.activity.selectedReportType;
        // With no report type selected, the key is sent as null. ReportTypeSelectionHandler is
        // what sets selectedReportType.
        String reportType = selectedReportType != null ? selectedReportType.getKey() : null;
        ReportActivity activity = holder.activity;
        String reportId = activity.intentId;
        EditText descriptionView = (EditText) activity.findViewCached(R.id.description);
        String description = descriptionView.getText().toString();
        Channel channel = holder.activity.channel;
        String channelId = channel != null ? channel.getChannelId() : null;

        app.gift.viewmodel.ReportRepository repository = viewModel.getRepository();
        // A fresh LiveData is made on each click, so each submission's result reaches only the
        // observer registered at the end of this method.
        MutableLiveData transporter = new MutableLiveData<>();

        MultipartBody.Builder streamRequest = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("", "");
        if (imageList != null && !imageList.isEmpty()) {
            int size = imageList.size();
            for (int index = 0; index < size; index++) {
                CreateFeedbackModel model = (CreateFeedbackModel) imageList.get(index);
                File file = new File(model.getValue());
                // Paths whose file no longer exists are skipped, and no part is added for them.
                if (file.exists()) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                    // When the extension maps to no MIME type, the body is created with a null
                    // media type.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    RequestBody body = RequestBody.Companion.create(file,
                            mimeType != null ? MediaType.Companion.parse(mimeType) : null);
                    // The first part is "fileUpload", later parts get their 1-based index appended.
                    String partName = "fileUpload";
                    // The index counts over imageList, not over files actually added. So with
                    // files 0 and 2 present and file 1 missing, the parts are fileUpload and
                    // fileUpload3.
                    if (index != 0) {
                        partName = "fileUpload" + (index + 1);
                    }
                    streamRequest.addFormDataPart(partName, file.getName(), body);
                }
            }
        }

        // Progress is posted before the request is issued, so the status is already set when the
        // handlers run.
        repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(
                UserApi2.Companion.getInstance().reportUser(
                        streamRequest.build(), reportType, reportId, description, channelId),
                new TransporterHandler(repository, transporter),
                new DismissErrorHandler(repository));

        // LiveData hands a newly added observer the latest value once the activity is active, so
        // registering after the call starts still catches an early result. The observation is
        // bound to the activity's lifecycle.
        transporter.observe(holder.activity, new FeedbackSubmitObserver<>(this));
    }

    public ReportSubmitClickListener(ReportFormPresenter holder) {
        this.holder = holder;
    }
}
