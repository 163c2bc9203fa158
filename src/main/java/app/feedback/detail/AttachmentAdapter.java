/*
 * Binds a list of attached files into small rows, each showing the file name and an icon.
 * FeedbackDetailAdapter creates one for each message that has attachments. onCreateViewHolder
 * inflates the attachment row layout. onBindViewHolder reads the file at the row's position and
 * fills the name and icon, and getItemCount bounds the positions by the size of the list.
 */
package app.feedback.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.AttachedFile;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.feedback.holder.AttachmentViewHolder;
import app.live.ui.BaseAdapter;
import app.ui.callback.AppUtils;

import app.support.ViewInflater;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttachmentAdapter extends BaseAdapter {
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound, so the
     * get(position) lookup only runs on a non-null list.
     */
    public ArrayList<AttachedFile> files;
    public AttachmentAdapter(ArrayList<AttachedFile> files) {
        super();
        this.files = files;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflater.inflate(parent, R.layout.item_feedback_detail_attachment, parent, false, "LayoutInflater.from(pare…ttachment, parent, false)");
        return new AttachmentViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // A holder of any other class leaves the row untouched, since the cast yields null.
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) (holder instanceof AttachmentViewHolder ? holder : null);
        if (attachmentViewHolder != null ) {
            AttachedFile _attachmentFile =this.files!= null ? this.files.get(position) : null;
            String fileName = _attachmentFile !=null ? _attachmentFile.getFileName():null;
            if (fileName == null) {
                fileName = "";
            }
            // Every name but the last is followed by a separator
            if (position == AttachmentAdapter.this.getItemCount() - 1) {
                TextView nameTV = (TextView)attachmentViewHolder.findView(R.id.name);
                Intrinsics.checkNotNullExpressionValue(nameTV, "name");
                nameTV.setText(fileName);
            }else {
                TextView nameTV = (TextView)attachmentViewHolder.findView(R.id.name);
                Intrinsics.checkNotNullExpressionValue(nameTV, "name");
                nameTV.setText(fileName + " ,");
            }
            ImageView imageIV = (ImageView) attachmentViewHolder.findView(R.id.image);
            int image_res_id = R.drawable.ic_attachment_image;
            String fileUrl = _attachmentFile !=null ? _attachmentFile.getFileUrl():null;
            // The test is case-sensitive and looks at the URL, not the name: "x/report.pdf" gets
            // the PDF icon, while "x/report.PDF" or a null URL keeps the image icon.
            if (fileUrl != null && StringsKt.endsWith(fileUrl, ".pdf", false)) {
                image_res_id = R.drawable.ic_attachment_pdf;
            }
            imageIV.setImageResource(image_res_id);

            AppUtils.setOnThrottledClickListener(attachmentViewHolder.getContainerView(), (v) -> null);
        }
    }
    @Override
    public int getItemCount() {
        return this.files!= null ? this.files.size() : 0;
    }
}
