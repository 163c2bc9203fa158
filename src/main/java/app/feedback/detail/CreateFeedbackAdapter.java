/*
 * Backs a RecyclerView grid of feedback attachments, where each CreateFeedbackModel is either an
 * attached image or PDF or the single tile whose type has ordinal 0, drawn with an add
 * placeholder. Callers change the list through addItem$default or addModel, removeItem and
 * updateItem. Each of these edits the shared feedbackModels list and then redraws the whole grid
 * with notifyDataSetChanged. maxCount and readOnly decide whether the trailing add tile is dropped
 * once the grid is full and put back after a removal. onBindViewHolder resets each recycled row,
 * then fills it from the model at that position.
 */
package app.feedback.detail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.holder.SharedViewHolder;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.live.ui.BaseAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.FeedbackListener;

import com.dravavel.whalelivestream.enumtype.CreateFeedbackType;
import com.dravavel.whalelivestream.enumtype.FileType;
import com.dravavel.whalelivestream.model.CreateFeedbackModel;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ViewClickAction;
import unnamed.ThrottledClickHandler;

/**
 * Holds the caller's list directly rather than a copy, so changes made here are visible to whoever
 * passed the list in, such as the submit handler that filters it for PATH entries.
 */
public final class CreateFeedbackAdapter extends BaseAdapter {
    public final ArrayList<CreateFeedbackModel> feedbackModels;
    /**
     * Upper bound on the list size while editable; addItem$default trims the list back to this
     * count after inserting.
     */
    public int maxCount;
    public final FeedbackListener listener;
    /**
     * When true, delete buttons stay hidden and the list is never trimmed or given a new add tile.
     */
    public final boolean readOnly;
    /**
     * Controls whether a row's container gets a click listener at all, and this applies to every
     * row, not only the add tile.
     */
    public final boolean showAddButton;
    public final boolean compactMode;

    public CreateFeedbackAdapter(Context context, ArrayList<CreateFeedbackModel> feedbackModels, int maxCount, FeedbackListener feedbackListener, boolean readOnly, boolean showAddButton, boolean compactMode, int defaultsMask) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedbackModels, "arraylist");
        // Each bit of defaultsMask replaces the matching argument with its default: 0x10 forces
        // readOnly false, 0x20 forces showAddButton true, 0x40 forces compactMode false. A mask of
        // 0 keeps all three arguments as passed.
        readOnly = (defaultsMask & 0x10) != 0 ? false : readOnly;
        showAddButton = (defaultsMask & 0x20) != 0 ? true : showAddButton;
        compactMode = (defaultsMask & 0x40) != 0 ? false : compactMode;
        this.feedbackModels = feedbackModels;
        this.maxCount = maxCount;
        this.listener = feedbackListener;
        this.readOnly = readOnly;
        this.showAddButton = showAddButton;
        this.compactMode = compactMode;
    }

    /**
     * An editable adapter whose items are clickable, with the full layout (all three flags at
     * their defaults).
     */
    public CreateFeedbackAdapter(Context context, ArrayList<CreateFeedbackModel> feedbackModels, int maxCount, FeedbackListener feedbackListener) {
        this(context, feedbackModels, maxCount, feedbackListener, false, true, false, 0x70);
    }

    /**
     * Static default-argument form: bit 2 of defaultsMask forces beforeLast to true. With
     * beforeLast, the item goes just before the current last entry, so it lands ahead of a
     * trailing add tile. An empty list takes it at index 0.
     */
    public static void addItem$default(CreateFeedbackAdapter adapter, CreateFeedbackModel createFeedbackModel, boolean beforeLast, int defaultsMask) {
        beforeLast = (defaultsMask & 2) != 0 ? true : beforeLast;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFeedbackModel, "data");
        if (beforeLast) {
            ArrayList<CreateFeedbackModel> arrayList = adapter.feedbackModels;
            // Example with maxCount 3 and list [A, B, ADD]: C is inserted at index 2, giving [A,
            // B, C, ADD].
            arrayList.add((arrayList != null && !arrayList.isEmpty()) ? adapter.feedbackModels.size() - 1 : 0, createFeedbackModel);
        } else {
            adapter.feedbackModels.add(createFeedbackModel);
        }
        // Continuing the example, the size is 4, which is more than 3, so the last entry (the add
        // tile) is removed and the list becomes [A, B, C]. This is how a full grid loses its add
        // tile. removeItem puts it back later.
        if (adapter.feedbackModels.size() > adapter.maxCount && !adapter.readOnly) {
            ArrayList<CreateFeedbackModel> arrayList2 = adapter.feedbackModels;
            arrayList2.remove(kotlin.collections.CollectionsKt.getLastIndex(arrayList2));
        }
        // The whole grid is redrawn because both an insert and a possible removal have shifted
        // positions.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the item before the last entry (the ADD tile), as the default form does.
     */
    public final void addModel(CreateFeedbackModel createFeedbackModel) {
        addItem$default(this, createFeedbackModel, true, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder of any other type is treated as null and the row is left untouched.
        if (!(holder instanceof SharedViewHolder)) {
            holder = null;
        }
        SharedViewHolder sharedViewHolder = (SharedViewHolder) holder;
        if (sharedViewHolder != null) {
            CreateFeedbackModel createFeedbackModel = this.feedbackModels.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createFeedbackModel, "arraylist[position]");
            CreateFeedbackModel createFeedbackModel2 = createFeedbackModel;
            boolean readOnly = this.readOnly;
            boolean showAddButton = this.showAddButton;
            boolean compactMode = this.compactMode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFeedbackModel2, "data");
            // Views are recycled, so the delete button and PDF layout are first hidden (8 is
            // View.GONE). Only the branches below show them again, which stops a reused view from
            // keeping a previous row's state.
            ImageView imageView = (ImageView) sharedViewHolder.findView(R.id.deleteBtn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "deleteBtn");
            imageView.setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) sharedViewHolder.findView(R.id.pdfLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "pdfLayout");
            linearLayout.setVisibility(8);
            // Any type other than the ordinal-0 one is an attachment. A PDF shows its file name,
            // and anything else is loaded as an image.
            if (createFeedbackModel2.getType().ordinal() != 0) {
                if (createFeedbackModel2.getFileType() == FileType.PDF) {
                    LinearLayout linearLayout2 = (LinearLayout) sharedViewHolder.findView(R.id.pdfLayout);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout2, "pdfLayout");
                    linearLayout2.setVisibility(0);
                    TextView textView = (TextView) sharedViewHolder.findView(R.id.fileName);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "fileName");
                    textView.setText(createFeedbackModel2.getFileName());
                } else {
                    ((SimpleDraweeView) sharedViewHolder.findView(R.id.image)).setBackgroundColor(Color.parseColor("#1A202E"));
                    Context context = sharedViewHolder.containerView.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
                    // Attachments get a 4 dp inset around the cover. The add tile's branch resets
                    // this padding to 0 so that a recycled view does not keep it.
                    int dpToPxWithContext = AppUtils.dpToPxWithContext(4, context);
                    ((RelativeLayout) sharedViewHolder.findView(R.id.cover)).setPadding(dpToPxWithContext, dpToPxWithContext, dpToPxWithContext, dpToPxWithContext);
                    String value = createFeedbackModel2.getValue();
                    if (value != null) {
                        Context context2 = sharedViewHolder.containerView.getContext();
                        ImageLoader imageLoader = new ImageLoader(context2);
                        // A value starting with "http" is loaded from the network. Any other value
                        // is read as a local file path. A null value leaves the image view as it
                        // was.
                        if (kotlin.text.StringsKt.startsWith(value, "http", false) || kotlin.text.StringsKt.startsWith(value, "https", false)) {
                            String value2 = createFeedbackModel2.getValue();
                            imageLoader.options.fileUrl = value2;
                        } else {
                            File file = new File(createFeedbackModel2.getValue());
                            imageLoader.options.file = file;
                        }
                        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                        ImageLoadOptions imageLoadOptions = imageLoader.options;
                        imageLoadOptions.actualScaleType = scaleType;
                        // Images are scaled to fit inside the view without cropping.
                        imageLoadOptions.requiresPipeline = true;
                        SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) sharedViewHolder.findView(R.id.image);
                        imageLoader.options.view = simpleDraweeView2;
                        imageLoader.load();
                    }
                }
                // In editable mode the delete button is shown again and given a throttled click
                // handler bound to this holder.
                if (!readOnly) {
                    ImageView imageView2 = (ImageView) sharedViewHolder.findView(R.id.deleteBtn);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "deleteBtn");
                    imageView2.setVisibility(0);
                    ImageView imageView3 = (ImageView) sharedViewHolder.findView(R.id.deleteBtn);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "deleteBtn");
                    AppUtils.setOnThrottledClickListener(imageView3, new ThrottledClickHandler(14, sharedViewHolder));
                }
            } else {
                SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) sharedViewHolder.findView(R.id.image);
                // Both arms pass the same context. Only the colour differs: colorDarkGrey in
                // compact mode and colorDark24 otherwise.
                simpleDraweeView3.setBackgroundColor(androidx.core.content.ContextCompat.getColor(compactMode ? sharedViewHolder.containerView.getContext() : sharedViewHolder.containerView.getContext(), compactMode ? R.color.colorDarkGrey : R.color.colorDark24));
                ((RelativeLayout) sharedViewHolder.findView(R.id.cover)).setPadding(0, 0, 0, 0);
                Context context3 = sharedViewHolder.containerView.getContext();
                ImageLoader imageLoader2 = new ImageLoader(context3);
                ImageLoadOptions imageLoadOptions2 = imageLoader2.options;
                // An empty URL together with placeholderResId makes the tile show only the add
                // drawable.
                imageLoadOptions2.fileUrl = "";
                imageLoadOptions2.placeholderResId = R.drawable.ic_feedback_image_add;
                imageLoadOptions2.overlayScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                imageLoadOptions2.requiresPipeline = true;
                imageLoadOptions2.noResize = true;
                SimpleDraweeView simpleDraweeView4 = (SimpleDraweeView) sharedViewHolder.findView(R.id.image);
                imageLoader2.options.view = simpleDraweeView4;
                imageLoader2.load();
            }
            // The click action receives both the holder and this row's model, so one listener
            // covers attachments and the add tile alike.
            if (showAddButton) {
                AppUtils.setOnThrottledClickListener(sharedViewHolder.containerView, new ViewClickAction(1, sharedViewHolder, createFeedbackModel2));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        FeedbackListener feedbackListener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_create_feedback, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_feedback, parent, false)");
        // Each holder keeps this adapter's listener, so a click reaches the list it was made for.
        SharedViewHolder holder = new SharedViewHolder(view);
        holder.sharedHelper = feedbackListener;
        return holder;
    }

    /**
     * Removes the entry at i, which must be a valid index. In editable mode it then makes sure an
     * add tile exists. Example with maxCount 3: [A, B, C] minus index 0 gives [B, C], no ADD is
     * found, and [B, C, ADD] results.
     */
    public final void removeItem(int i) {
        this.feedbackModels.remove(i);
        if (!this.readOnly) {
            // The loop stops at the first ADD entry, so duplicates are neither counted nor
            // removed.
            Iterator<CreateFeedbackModel> iterator = this.feedbackModels.iterator();
            CreateFeedbackModel addModel = null;
            while (iterator.hasNext()) {
                CreateFeedbackModel next = iterator.next();
                if (next.getType() == CreateFeedbackType.ADD) {
                    addModel = next;
                    break;
                }
            }
            // Put the "add" entry back if it is missing
            if (addModel == null) {
                // The new tile is appended at the end, which is the position addModel expects when
                // it inserts before the last entry.
                this.feedbackModels.add(new CreateFeedbackModel(CreateFeedbackType.ADD, null, null, null, 14, null));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the model at a valid index i without any maxCount or add-tile checks.
     */
    public final void updateItem(int i, CreateFeedbackModel createFeedbackModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createFeedbackModel, "data");
        this.feedbackModels.set(i, createFeedbackModel);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.feedbackModels.size();
    }
}
