/*
 * Builds a report form from the intent: INTENT_ID is required and INTENT_CHANNEL is optional. A
 * blank id shows an error and closes the screen. Otherwise the form gets a three-column grid of
 * feedback items, seeded with one ADD item. Report types are requested for the channel's id
 * through the view model's repository, and their arrival fills the spinner and sets the adapter's
 * maxCount. Camera and gallery picks run behind runtime permission checks. Each picked path is
 * either appended as a new item or written over the item at selectedPosition, depending on
 * replaceMode. Submitting first shows a confirmation dialog.
 */
package com.dravavel.whalelivestream.livestream.audience.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.CreateFeedbackType;
import com.dravavel.whalelivestream.model.CreateFeedbackModel;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ReportType;
import com.dravavel.whalelivestream.network.response.ReportTypeCover;
import com.dravavel.whalelivestream.widget.CustomSpinner;

import app.feedback.detail.CreateFeedbackAdapter;
import app.gift.viewmodel.ReportErrorHandler;
import app.gift.viewmodel.ReportTypesHandler;
import app.gift.viewmodel.ReportViewModel;
import app.live.ui.DialogHelper;
import app.media.AlbumLauncher;
import app.media.StringResultCallback;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;
import app.ui.callback.TextCallback;
import app.ui.report.ActivityFactoryGetter;
import app.ui.report.ActivityStoreGetter;
import app.ui.report.FeedbackImagePicker;
import app.ui.report.ReportConnectionStatusHandler;
import app.ui.report.ReportFormPresenter;
import app.ui.report.ReportSubmitClickListener;
import app.ui.report.ReportTypeSelectionHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.yanzhenjie.album.api.ImageCameraWrapper;

public final class ReportActivity extends DialogHelper {
    public static final int DEFAULT_INDEX = 0;
    public ReportType selectedReportType;
    /**
     * Grid adapter for feedback items; created in onCreate, which is why every callback
     * null-checks it.
     */
    public CreateFeedbackAdapter reportAdapter;
    /**
     * Item index that a picked image overwrites when replaceMode is false.
     */
    public int selectedPosition;
    /**
     * When true, a picked path is appended as a new PATH item; when false, it replaces the item at
     * selectedPosition.
     */
    public boolean replaceMode;
    /**
     * Optional; when absent, report types are requested with a null channel id.
     */
    public Channel channel;
    /**
     * Map from view id to found View, created on first use by findViewCached.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolves the ReportViewModel from this activity's store and factory on the first getValue.
     */
    public final Lazy viewModel$delegate;
    /**
     * Holds INTENT_ID; a missing extra is stored as empty text, which counts as blank in onCreate.
     */
    public String intentId = "";

    /**
     * EasyPermissions calls this method again once request code 1002 is granted, so the camera
     * opens right after the user allows it.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1002)
    private final void takePicture() {
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            // Receives the captured image's path and routes it the same way selectGallery does,
            // based on replaceMode and selectedPosition.
            TextCallback callback = new TextCallback() {
                @Override
                public void onTextSubmitted(String path) {
                    Intrinsics.checkNotNullParameter(path, "path");
                    ReportActivity activity = ReportActivity.this;
                    if (activity.replaceMode) {
                        CreateFeedbackAdapter adapter = activity.reportAdapter;
                        if (adapter != null) {
                            CreateFeedbackAdapter.addItem$default(adapter,
                                    new CreateFeedbackModel(CreateFeedbackType.PATH, path, null, null, 12, null), false, 2);
                        }
                    } else {
                        CreateFeedbackAdapter adapter = activity.reportAdapter;
                        if (adapter != null) {
                            adapter.updateItem(activity.selectedPosition,
                                    new CreateFeedbackModel(CreateFeedbackType.PATH, path, null, null, 12, null));
                        }
                    }
                }
            };
            Intrinsics.checkNotNullParameter(this, "activity");
            Intrinsics.checkNotNullParameter(callback, "listener");
            // Builds an Album camera request for a still image; the resulting path reaches the
            // callback through StringResultCallback.
            ImageCameraWrapper cameraRequest = (ImageCameraWrapper) new com.yanzhenjie.album.api.camera.AlbumCamera(this).image();
            cameraRequest.onResult(new StringResultCallback<>(callback));
            cameraRequest.start();
        } else {
            // Without the camera permission, requests it under code 1002 with a rationale string,
            // which leads back here through the annotation once granted.
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, getString(com.whalemediamy.whalelive.R.string.request_permission_camera), 1002,
                    "android.permission.CAMERA");
        }
    }

    /**
     * Each call starts a new request. It marks the repository LOADING, subscribes to the
     * report-type API with handlers that post into a new LiveData, then observes that LiveData for
     * this activity's lifecycle.
     */
    public final void loadReportTypes() {
        ReportViewModel viewModel = getViewModel();
        Channel channel2 = this.channel;
        String channelId = channel2 != null ? channel2.getChannelId() : null;
        app.gift.viewmodel.ReportRepository repository = viewModel.getRepository();
        Objects.requireNonNull(repository);
        // A new LiveData is made per call, so repeated calls each add their own observer instead
        // of sharing one.
        MutableLiveData reportTypes = new MutableLiveData<>();
        repository.connectionStatus.setValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().getReportTypes(channelId),
                new ReportTypesHandler(repository, reportTypes), new ReportErrorHandler(repository, reportTypes));
        reportTypes.observe(this, new ReportTypeClickListener(this) {
            @Override
            public void onChanged(Object o) {
                ReportTypeCover cover = (ReportTypeCover) o;
                List reportType;
                // A null cover or a null list is treated as no types, so the spinner receives an
                // empty list.
                if (cover == null || (reportType = cover.getReportType()) == null) {
                    reportType = new ArrayList<>();
                }
                // One copy is given to both the spinner and its selection handler, so both index
                // the same list.
                ArrayList list = new ArrayList<>(reportType);
                ((CustomSpinner) ReportActivity.this.findViewCached(com.whalemediamy.whalelive.livestream.R.id.customSpinner))
                        .setItems(list, new ReportTypeSelectionHandler(this, list));
                CreateFeedbackAdapter adapter = ReportActivity.this.reportAdapter;
                if (adapter != null) {
                    Integer maxUploadAllow;
                    int intValue;
                    // maxCount falls back to 0 when either the cover or its upload limit is null.
                    if (cover != null && (maxUploadAllow = cover.getMaxUploadAllow()) != null) {
                        intValue = maxUploadAllow;
                    } else {
                        intValue = 0;
                    }
                    adapter.maxCount = intValue;
                }
                RecyclerView.Adapter recyclerAdapter = ReportActivity.this.reportAdapter;
                if (recyclerAdapter != null) {
                    // Redraws the whole grid after maxCount has been set.
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("INTENT_ID");
        this.intentId = stringExtra == null ? "" : stringExtra;
        Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_CHANNEL");
        this.channel = (Channel) (!(serializableExtra instanceof Channel) ? null : serializableExtra);
        // A missing, empty or whitespace-only id shows the error message and finishes before any
        // view or request is set up.
        if (StringsKt.isBlank(this.intentId)) {
            showMessage(com.whalemediamy.whalelive.R.string.multi_usage_error);
            finish();
            return;
        }
        // Connection status changes from the view model are handed to
        // ReportConnectionStatusHandler.
        observeConnectionStatus(getViewModel(), new ReportConnectionStatusHandler(this));
        // The adapter starts with an empty list and is given FeedbackImagePicker for this
        // activity.
        this.reportAdapter = new CreateFeedbackAdapter(this, new ArrayList<>(), 1, new FeedbackImagePicker(this), false, false, false, 112);
        ((RecyclerView) findViewCached(com.whalemediamy.whalelive.livestream.R.id.recyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findViewCached(com.whalemediamy.whalelive.livestream.R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Lays the items out in a grid of 3 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(com.whalemediamy.whalelive.livestream.R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.reportAdapter);
        CreateFeedbackAdapter createFeedbackAdapter = this.reportAdapter;
        if (createFeedbackAdapter != null) {
            // Seeds the grid with one ADD-type item before any report types arrive.
            CreateFeedbackAdapter.addItem$default(createFeedbackAdapter,
                    new CreateFeedbackModel(CreateFeedbackType.ADD, null, null, null, 14, null), false, 2);
        }
        // Called only after the adapter exists, because the result writes maxCount into it and
        // skips that step when the adapter is null.
        loadReportTypes();
        Button button = (Button) findViewCached(com.whalemediamy.whalelive.livestream.R.id.submitBtn);
        Intrinsics.checkNotNullExpressionValue(button, "submitBtn");
        // On click, shows a non-cancelable confirmation dialog; only its positive button runs
        // ReportSubmitClickListener, while the negative button just dismisses the dialog.
        final class SubmitClickHandler extends ReportFormPresenter {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Activity activity = ReportActivity.this;
                String string = activity.getString(com.whalemediamy.whalelive.R.string.confirm_proceed_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(MainString.confirm_proceed_title)");
                String string1 = ReportActivity.this.getString(com.whalemediamy.whalelive.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(MainString.confirm)");
                String string2 = ReportActivity.this.getString(com.whalemediamy.whalelive.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(MainString.cancel)");
                ReportSubmitClickListener positiveListener = new ReportSubmitClickListener(this);
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(string, "message");
                Intrinsics.checkNotNullParameter(string1, "positiveButtonText");
                Intrinsics.checkNotNullParameter(string2, "negativeButtonText");
                // Any exception while building or showing the dialog is caught, and the click
                // still returns Unit.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(string);
                    builder.setPositiveButton(string1, positiveListener);
                    builder.setNegativeButton(string2, null);
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    dialog.show();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                return Unit.INSTANCE;
            }

            public SubmitClickHandler() {
                super(ReportActivity.this);
            }
        }
        // The click handler is attached through AppUtils.setOnThrottledClickListener rather than
        // set directly on the button.
        AppUtils.setOnThrottledClickListener(button, new SubmitClickHandler());
    }

    /**
     * Only prepares the lazy view model; it is created from this activity's store and factory on
     * the first getViewModel.
     */
    public ReportActivity() {
        ActivityFactoryGetter factoryProducer = new ActivityFactoryGetter(this);
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ReportViewModel.class),
                new ActivityStoreGetter(this), factoryProducer);
    }

    /**
     * Static bridge to the private selectGallery, so code outside this class can start the gallery
     * flow.
     */
    public static final void selectGalleryFrom(ReportActivity activity) {
        activity.selectGallery();
    }

    /**
     * Static bridge to the private takePicture, so code outside this class can start the camera
     * flow.
     */
    public static final void takePictureFrom(ReportActivity activity) {
        activity.takePicture();
    }

    /**
     * EasyPermissions calls this method again once request code 1003 is granted.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1003)
    private final void selectGallery() {
        // Both storage permissions must be held; copyOf builds the varargs array that is passed to
        // both the check and the request.
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Arrays.copyOf(permissions, 2))) {
            // The chosen path is handled exactly as in takePicture: appended in replaceMode,
            // otherwise written over the item at selectedPosition.
            AlbumLauncher.launchAlbum(this, new TextCallback() {
                @Override
                public void onTextSubmitted(String path) {
                    Intrinsics.checkNotNullParameter(path, "path");
                    ReportActivity activity = ReportActivity.this;
                    if (activity.replaceMode) {
                        CreateFeedbackAdapter adapter = activity.reportAdapter;
                        if (adapter != null) {
                            CreateFeedbackAdapter.addItem$default(adapter,
                                    new CreateFeedbackModel(CreateFeedbackType.PATH, path, null, null, 12, null), false, 2);
                        }
                    } else {
                        CreateFeedbackAdapter adapter = activity.reportAdapter;
                        if (adapter != null) {
                            adapter.updateItem(activity.selectedPosition,
                                    new CreateFeedbackModel(CreateFeedbackType.PATH, path, null, null, 12, null));
                        }
                    }
                }
            });
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, getString(com.whalemediamy.whalelive.R.string.request_permission_storage), 1003,
                    Arrays.copyOf(permissions, 2));
        }
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.whalemediamy.whalelive.livestream.R.layout.activity_report;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(com.whalemediamy.whalelive.R.string.report);
        Intrinsics.checkNotNullExpressionValue(string, "getString(MainString.report)");
        return string;
    }

    /**
     * Observer of the loaded report types. The selection handler it wires into the spinner
     * reaches this screen through this$0.
     */
    public abstract static class ReportTypeClickListener implements Observer {
        /**
         * The screen this observer was created for; the anonymous subclass in loadReportTypes
         * passes in the enclosing activity.
         */
        public final ReportActivity activity;

        public ReportTypeClickListener(ReportActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Every call returns the one lazily created ReportViewModel.
     */
    public final ReportViewModel getViewModel() {
        return (ReportViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Checks the cache first and calls findViewById only on a miss; a stored null is looked up
     * again on the next call.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
