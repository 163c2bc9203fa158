/*
 * Bundles six click handlers, each a Kotlin one-argument callback that ignores the clicked View
 * and acts on the two objects given at construction. switchIndex picks the handler, and target and
 * data change type from handler to handler: an activity and a help desk item, a view holder and
 * its bound model, or a message item and a Context. Most handlers start an activity with extras,
 * two pass the click to a listener along with the holder's adapter position, and one opens a
 * confirmation dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.base.PDFViewerActivity;
import com.dravavel.whalelivestream.model.CreateFeedbackModel;
import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;
import com.dravavel.whalelivestream.module.feedback.activity.FeedbackDetailActivity;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.AttachedFile;
import com.dravavel.whalelivestream.network.response.BlocklistData;
import com.dravavel.whalelivestream.network.response.HelpDesk;
import com.dravavel.whalelivestream.network.response.MessageDetail;
import com.dravavel.whalelivestream.network.response.MessageTabItem;
import com.whalemediamy.whalelive.R;

import app.payment.viewholder.BlocklistViewHolder;
import app.feedback.holder.AttachmentViewHolder;
import app.feedback.holder.SharedViewHolder;
import app.mission.edit.TitleViewHolder;
import app.garnero.listener.MissionPointWatcher;
import app.garnero.listener.MissionRemoveListener;
import app.ui.callback.AppUtils;
import app.ui.callback.FeedbackListener;
import app.ui.callback.ItemSelectionCallback;
import app.ui.callback.SessionMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ViewClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    // Selects which click handler body runs
    public final int switchIndex;
    /**
     * The object the chosen handler acts on; in case 3 it is the Context used to start activities.
     */
    public final Object data;
    /**
     * The owner or host of the click; in case 3 it is the MessageTabItem, and in case 5 the
     * Context.
     */
    public final Object target;

    /**
     * Arguments come in the order target then data, which is not the order the fields are declared
     * in.
     */
    public ViewClickAction(int switchIndex, Object target, Object data) {
        super(1);
        this.switchIndex = switchIndex;
        this.target = target;
        this.data = data;
    }

    @Override
    public final Unit invoke(View it) {
        switch (this.switchIndex) {
            case 0: {
                Intent intent = new Intent((FeedbackDetailActivity) this.target,
                        CreateNewFeedbackActivity.class);
                intent.putExtra("INTENT_OBJECT", (HelpDesk) this.data);
                ((FeedbackDetailActivity) this.target).startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                // The listener is the holder's, and when none is set the click is ignored.
                // The position is read at click time, so it reflects any moves since binding.
                FeedbackListener listener = ((SharedViewHolder) this.target).sharedHelper;
                if (listener != null) {
                    listener.onSubmit((CreateFeedbackModel) this.data,
                            ((SharedViewHolder) this.target).getAdapterPosition());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AttachedFile file = (AttachedFile) this.data;
                String fileUrl;
                Intent intent;
                String flagKey;
                // The suffix test is case-sensitive, so a URL ending in .pdf goes to the PDF
                // viewer, while one ending in .PDF, or a null file or URL, falls through to the
                // web view.
                if (file != null && (fileUrl = file.getFileUrl()) != null && StringsKt.endsWith(fileUrl, ".pdf", false)) {
                    intent = new Intent(((AttachmentViewHolder) this.target).itemView.getContext(), PDFViewerActivity.class);
                    intent.putExtra("INTENT_TITLE", ((AttachedFile) this.data).getFileName());
                    intent.putExtra("INTENT_PDF", ((AttachedFile) this.data).getFileUrl());
                    // The chosen key is set to true after both branches, so the PDF viewer gets
                    // the no-share flag and the web view the download flag.
                    flagKey = "INTENT_WITHOUT_SHARE_FUNCTION";
                } else {
                    intent = new Intent(((AttachmentViewHolder) this.target).itemView.getContext(), BaseWebViewActivity.class);
                    String fileName;
                    // A missing name or URL becomes an empty string here, while the PDF branch
                    // passes the file's values as they are.
                    if (file == null || (fileName = file.getFileName()) == null) {
                        fileName = "";
                    }
                    intent.putExtra("INTENT_TITLE", fileName);
                    String url = "";
                    if (file != null) {
                        String attachedUrl = file.getFileUrl();
                        if (attachedUrl != null) {
                            url = attachedUrl;
                        }
                    }
                    intent.putExtra("INTENT_URL", url);
                    flagKey = "INTENT_DOWNLOAD_AVAILABLE";
                }
                intent.putExtra(flagKey, true);
                ((AttachmentViewHolder) this.target).itemView.getContext().startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                MessageTabItem item = (MessageTabItem) this.target;
                String directToMemberId = item != null ? item.getDirectToMemberId() : null;
                // A blank id such as "  " counts as absent and falls through to the message link
                // check.
                if (directToMemberId != null && !StringsKt.isBlank(directToMemberId)) {
                    // Direct message from a member: open that member's profile
                    Intent intent = new Intent((Context) this.data, ProfileActivity.class);
                    intent.putExtra("INTENT_OBJECT", item != null ? item.getDirectToMemberId() : null);
                    ((Context) this.data).startActivity(intent);
                } else if ((item != null ? item.getMessageDetail() : null) != null) {
                    MessageDetail messageDetail = item.getMessageDetail();
                    String redirectUrl = messageDetail != null ? messageDetail.getRedirectUrl() : null;
                    // Unlike the member id, the redirect URL is only checked for being non-empty,
                    // so a whitespace-only URL still opens the web view; with no id and no URL the
                    // click does nothing.
                    if (redirectUrl != null && redirectUrl.length() != 0) {
                        Intent intent = new Intent((Context) this.data, BaseWebViewActivity.class);
                        String url = null;
                        MessageDetail detail = item.getMessageDetail();
                        if (detail != null) {
                            String detailUrl = detail.getRedirectUrl();
                            if (detailUrl != null) {
                                url = AppUtils.formatUrl(detailUrl);
                            }
                        }
                        intent.putExtra("INTENT_URL", url);
                        intent.putExtra("INTENT_TITLE", "");
                        ((Context) this.data).startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The callback is a static field on BlocklistViewHolder, so every holder shares
                // one listener, and when it is null the click is ignored.
                ItemSelectionCallback<BlocklistData> callback = BlocklistViewHolder.blocklistCache;
                if (callback != null) {
                    // getAdapterPosition is read at click time and returns -1
                    // (RecyclerView.NO_POSITION) if the holder is no longer bound.
                    callback.onItemSelected((BlocklistData) this.data,
                            ((BlocklistViewHolder) this.target).getAdapterPosition());
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intent intent = new Intent((Context) this.target, ProfileActivity.class);
                BlocklistData blocked = (BlocklistData) this.data;
                // A null BlocklistData sends a null member id to the profile screen.
                intent.putExtra("INTENT_OBJECT", blocked != null ? blocked.getBlockMemberId() : null);
                ((Context) this.target).startActivity(intent);
                return Unit.INSTANCE;
            }
            case 6: {
                SessionMarker marker = (SessionMarker) this.data;
                // The position is taken on click and handed to the remove listener when the dialog
                // is built, so the confirm button uses that position even if the list changes
                // while the dialog is open.
                int position = ((TitleViewHolder) this.target).getAdapterPosition();
                // data must be a MissionPointWatcher, because any other SessionMarker would fail
                // this cast before the try block.
                MissionPointWatcher watcher = (MissionPointWatcher) marker;
                Activity activity = watcher.activity;
                String message = activity.getString(R.string.confirm_proceed_title);
                String positiveButtonText = watcher.activity.getString(R.string.confirm);
                String negativeButtonText = watcher.activity.getString(R.string.cancel);
                MissionRemoveListener removeListener = new MissionRemoveListener(watcher, position);
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(message);
                    // Only the positive button removes anything; the negative button has no
                    // listener and just dismisses the dialog.
                    builder.setPositiveButton(positiveButtonText, removeListener);
                    builder.setNegativeButton(negativeButtonText, null);
                    // The dialog is not cancelable, so back presses and outside touches cannot
                    // close it and the user must choose a button.
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    dialog.show();
                } catch (Exception exception) {
                    exception.fillInStackTrace();
                }
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
