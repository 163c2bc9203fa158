/*
 * Confirms and sends a feedback submission. It gathers PATH attachments from the activity's
 * adapter and builds a multipart form from the files that exist. It then calls the help-desk
 * upload endpoint with the ticket id, type key, subject and message. The progress bar is requested
 * before the call. The LiveData given to the result handler is observed with the activity as
 * owner, and TransporterObserver closes the screen once a value arrives.
 */
package feedback.create;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.feedback.detail.CreateFeedbackAdapter;
import app.live.ui.NetworkViewModel;
import app.network.api.HelpDeskApi;
import app.ticket.viewmodel.TicketTypeViewModel;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.CreateFeedbackType;
import com.dravavel.whalelivestream.model.CreateFeedbackModel;
import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;
import com.dravavel.whalelivestream.network.response.HelpDesk;
import com.dravavel.whalelivestream.network.response.HelpDeskType;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;

public final class SubmitFeedbackClickListener implements DialogInterface.OnClickListener {
    public final CreateNewFeedbackActivityRef host;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList;
        CreateFeedbackAdapter createFeedbackAdapter = this.host.this$0.feedbackAdapter;
        // Only PATH entries are attachments. A missing adapter gives null, and later an empty
        // result is also turned into null, so the send sees either null or a non-empty list.
        if (createFeedbackAdapter != null && createFeedbackAdapter.feedbackModels != null) {
            arrayList = new ArrayList();
            for (Object obj : createFeedbackAdapter.feedbackModels) {
                if (((CreateFeedbackModel) obj).getType() == CreateFeedbackType.PATH) {
                    arrayList.add(obj);
                }
            }
        } else {
            arrayList = null;
        }
        TicketTypeViewModel viewModel = this.host.this$0.getViewModel();
        if (arrayList == null || arrayList.isEmpty()) {
            arrayList = null;
        }
        HelpDesk helpDesk = this.host.this$0.helpDesk;
        String ticketId = helpDesk != null ? helpDesk.getTicketId() : null;
        CreateNewFeedbackActivity createNewFeedbackActivity = this.host.this$0;
        HelpDeskType helpDeskType = createNewFeedbackActivity.helpDeskType;
        EditText editText = (EditText) createNewFeedbackActivity._$_findCachedViewById(R.id.subjectInput);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "subjectInput");
        String subject = editText.getText().toString();
        EditText editText2 = (EditText) this.host.this$0._$_findCachedViewById(R.id.messageInput);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText2, "messageInput");
        String message = editText2.getText().toString();
        NetworkViewModel repository = viewModel.getModel();
        Objects.requireNonNull(repository);
        LiveData data = new androidx.lifecycle.MutableLiveData<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", "");
        if (arrayList != null && !arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                Object item = arrayList.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "arrayList[i]");
                CreateFeedbackModel model = (CreateFeedbackModel) item;
                File file = new File(model.getValue());
                // Files that no longer exist are skipped, but the loop index still counts them. So
                // with three attachments where the second is missing, the parts are named
                // "fileUpload" and "fileUpload3".
                if (file.exists()) {
                    RequestBody.Companion companion = RequestBody.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                    // The MIME type comes from the file extension. An unknown extension gives a
                    // null media type for that part.
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                    RequestBody body = companion.create(file,
                            mimeType != null ? MediaType.Companion.parse(mimeType) : null);
                    // The first file is "fileUpload", the following ones are numbered from 2
                    String partName = "fileUpload";
                    if (index != 0) {
                        partName = "fileUpload" + (index + 1);
                    }
                    builder.addFormDataPart(partName, file.getName(), body);
                }
            }
        }
        // The progress bar is requested before the call starts, so it shows for the whole upload.
        repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        String typeKey;
        // A null ticket id, or one that StringsKt.isBlank accepts, means a new ticket. It carries the
        // selected type key, which is null when no type is selected.
        if (ticketId == null || kotlin.text.StringsKt.isBlank(ticketId)) {
            typeKey = helpDeskType != null ? helpDeskType.getKey() : null;
        } else {
            // Replies to an existing ticket send neither type nor subject
            typeKey = null;
            subject = null;
        }
        AppUtils.subscribeWithCallbacks(HelpDeskApi.Companion.getInstance().uploadTicketImage(builder.build(), ticketId, typeKey, subject, message),
                new TransporterResultHandler(5, repository, data), new ErrorCallback(13, repository));
        // Because the activity is the lifecycle owner, the observer runs only while the activity
        // is active and is removed when the activity is destroyed.
        data.observe(this.host.this$0, new TransporterObserver<>(this));
    }

    public SubmitFeedbackClickListener(CreateNewFeedbackActivityRef activityRef) {
        this.host = activityRef;
    }
}
