/*
 * Shows an order detail screen with fixed order text, a one-row cart list and a three-column grid
 * of upload slots that starts with a single ADD entry. The camera, gallery and file-picker flows
 * each check runtime permissions through EasyPermissions first. When a permission is missing, each
 * flow requests it under the same code as its AfterPermissionGranted annotation. A picked path
 * goes into uploadAdapter as a PATH entry, either appended or written over targetPosition
 * according to appendMode, so callers set both fields before starting a flow. The static invoke
 * methods let code outside the class start the private flows.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.CreateFeedbackType;
import com.dravavel.whalelivestream.enumtype.FileType;
import com.dravavel.whalelivestream.model.CreateFeedbackModel;
import com.dravavel.whalelivestream.network.response.CartList;
import com.tellezo.libarary.FilePickerActivity;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;
import app.ui.callback.TextCallback;
import app.feedback.detail.CreateFeedbackAdapter;
import app.merchant.feedback.MerchantFeedbackHandler;
import app.shop.adapter.CartAdapter;
import app.media.AlbumLauncher;
import app.media.StringResultCallback;

import kotlin.text.StringsKt;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

public final class MerchantOrderDetailActivity extends DialogHelper implements EasyPermissions.PermissionCallbacks {

    public CartAdapter cartAdapter = null;

    public CreateFeedbackAdapter uploadAdapter = null;

    // When set, a picked file is appended; otherwise it replaces the item at targetPosition.
    public boolean appendMode = false;

    /**
     * Index in uploadAdapter that a picked path overwrites when appendMode is false; it is not
     * checked against the adapter's size here.
     */
    public int targetPosition;

    // Views looked up by id, filled on first access.
    public HashMap viewCache;

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_order_detail;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.my_order_details);
        return string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cached View is cast to TextView, so a layout id that names another view type throws
        // ClassCastException here.
        TextView orderID = (TextView) findCachedViewById(R.id.orderID);
        orderID.setText("Order ID : 123456789");

        TextView orderDate = (TextView) findCachedViewById(R.id.orderDate);
        Calendar calendar = Calendar.getInstance();
        // The date shown is the moment the screen is created, formatted by AppUtils with the given
        // pattern, not a date read from order data.
        orderDate.setText(AppUtils.formatDate(calendar.getTime(), "dd-MM | HH:mm:ss"));

        TextView status = (TextView) findCachedViewById(R.id.status);
        status.setText("Pending Payment");

        TextView carts = (TextView) findCachedViewById(R.id.carts);
        carts.setText("MYR 1234.50");

        TextView grandTotal = (TextView) findCachedViewById(R.id.grandTotal);
        grandTotal.setText("MYR 1234.50");

        cartAdapter = new CartAdapter();
        // The items list may be null, so the add is guarded; the single CartList is in place
        // before the adapter is attached below.
        ArrayList items = cartAdapter.items;
        if (items != null) {
            items.add(new CartList("MYR", "", 0.0, "d1", "name", 1, "variant"));
        }
        RecyclerView recyclerViewOrderList = (RecyclerView) findCachedViewById(R.id.recyclerViewOrderList);
        recyclerViewOrderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A second lookup of the same id returns the view stored by the first, without another
        // findViewById.
        RecyclerView recyclerViewOrderList2 = (RecyclerView) findCachedViewById(R.id.recyclerViewOrderList);
        recyclerViewOrderList2.setAdapter(cartAdapter);

        // The adapter starts from an empty list, and the handler receives this activity.
        uploadAdapter = new CreateFeedbackAdapter(this, new ArrayList(), 1, new MerchantFeedbackHandler(this), false, false, true, 48);
        RecyclerView recyclerViewUploadSlip = (RecyclerView) findCachedViewById(R.id.recyclerViewUploadSlip);
        recyclerViewUploadSlip.setHasFixedSize(true);
        RecyclerView recyclerViewUploadSlip2 = (RecyclerView) findCachedViewById(R.id.recyclerViewUploadSlip);
        // Three columns per row: with four entries, for example, the grid shows one full row of
        // three and a second row with one.
        recyclerViewUploadSlip2.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerViewUploadSlip3 = (RecyclerView) findCachedViewById(R.id.recyclerViewUploadSlip);
        recyclerViewUploadSlip3.setAdapter(uploadAdapter);

        CreateFeedbackAdapter createFeedbackAdapter = uploadAdapter;
        if (createFeedbackAdapter != null) {
            // The initial ADD entry gives the grid one slot from which a pick can start.
            CreateFeedbackAdapter.addItem$default(createFeedbackAdapter, new CreateFeedbackModel(CreateFeedbackType.ADD, null, null, null, 14, null), false, 2);
        }
    }

    /**
     * The annotation ties this method to request code 1002, the same code passed to
     * requestPermissions below, so a grant for that request can run the method again.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1002)
    private final void takePicture() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Receives the captured image's path as text and stores it the same way the gallery
            // callback does.
            TextCallback callback = new TextCallback() {

                @Override
                public void onTextSubmitted(String text) {
                    if (appendMode) {
                        CreateFeedbackAdapter createFeedbackAdapter = uploadAdapter;
                        if (createFeedbackAdapter != null) {
                            // Append mode adds a new PATH entry after the existing ones.
                            CreateFeedbackAdapter.addItem$default(createFeedbackAdapter, new CreateFeedbackModel(CreateFeedbackType.PATH, text, null, null, 12, null), false, 2);
                        }
                    } else {
                        CreateFeedbackAdapter createFeedbackAdapter2 = uploadAdapter;
                        if (createFeedbackAdapter2 != null) {
                            // Replace mode overwrites the entry at targetPosition instead of
                            // growing the list.
                            createFeedbackAdapter2.updateItem(targetPosition, new CreateFeedbackModel(CreateFeedbackType.PATH, text, null, null, 12, null));
                        }
                    }
                }

            };
            // The Album camera builder is cast to its image wrapper. The result is routed through
            // StringResultCallback to the callback above, and start launches the capture.
            com.yanzhenjie.album.api.ImageCameraWrapper camera = (com.yanzhenjie.album.api.ImageCameraWrapper) com.yanzhenjie.album.Album.camera(this).image();
            camera.onResult(new StringResultCallback<>(callback));
            camera.start();
        } else {
            // Without the camera permission nothing is captured; a denial is handled in
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_camera), 1002, Manifest.permission.CAMERA);
        }
    }

    /**
     * 1005 matches the storage request code passed below; selectGallery has its own, 1003.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1005)
    private final void selectFile() {
        String[] perms = new String[2];

        perms[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        perms[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Arrays.copyOf(perms, 2) gives a new array holding the same two storage permissions,
        // passed as the varargs list.
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(perms, 2))) {
            appendMode = appendMode;
            // The picker's answer comes back to onActivityResult under request code 1004 with the
            // chosen file in the "path" extra.
            startActivityForResult(new Intent(this, FilePickerActivity.class).putExtra("INTENT_MAX_SIZE", 10485760), 1004);

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_storage), 1005, Arrays.copyOf(perms, 2));
        }
    }

    /**
     * Uses the same storage permissions as selectFile, under request code 1003. The image path is
     * appended or replaces targetPosition, as with the camera result.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1003)
    private final void selectGallery() {
        String[] perms = new String[2];
        perms[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
        perms[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(perms, 2))) {
            // AlbumLauncher hands the chosen image's path to this callback as text.
            AlbumLauncher.launchAlbum(this, new TextCallback() {
                @Override
                public void onTextSubmitted(String text) {
                    if (appendMode) {
                        CreateFeedbackAdapter createFeedbackAdapter = uploadAdapter;
                        if (createFeedbackAdapter != null) {
                            CreateFeedbackAdapter.addItem$default(createFeedbackAdapter, new CreateFeedbackModel(CreateFeedbackType.PATH, text, null, null, 12, null), false, 2);
                        }
                    } else {
                        CreateFeedbackAdapter createFeedbackAdapter2 = uploadAdapter;
                        if (createFeedbackAdapter2 != null) {
                            createFeedbackAdapter2.updateItem(targetPosition, new CreateFeedbackModel(CreateFeedbackType.PATH, text, null, null, 12, null));
                        }
                    }
                }
            });
        } else {
            // The request uses code 1003, so only selectGallery, not selectFile, is tied to this
            // grant.
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_storage), 1003, Arrays.copyOf(perms, 2));
        }
    }

    /**
     * Nothing runs here; rerunning a flow is left to the AfterPermissionGranted annotations on the
     * three private methods.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog is shown only when somePermissionPermanentlyDenied returns true for these perms;
        // otherwise nothing happens.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog sends the user to the app's system settings, because the runtime
            // prompt can no longer be shown.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns before any request code is checked, leaving the
        // adapter untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only the file picker's result arrives here; the camera and gallery flows deliver their
        // paths through callbacks.
        if (requestCode == 1004) {
            String path = data != null ? data.getStringExtra("path") : null;
            // A null, empty or whitespace-only path ends the handling; for example "  " counts as
            // blank and is skipped.
            if (path != null && !StringsKt.isBlank(path) ? false : true) {
                return;
            }
            if (appendMode) {
                CreateFeedbackAdapter createFeedbackAdapter = uploadAdapter;
                if (createFeedbackAdapter != null) {
                    // The entry is tagged FileType.PDF and labelled with the last path segment, so
                    // "/sdcard/Download/slip.pdf" gives "slip.pdf".
                    CreateFeedbackAdapter.addItem$default(createFeedbackAdapter, new CreateFeedbackModel(CreateFeedbackType.PATH, path, FileType.PDF, new File(path).getName()), false, 2);
                }
            } else {
                CreateFeedbackAdapter createFeedbackAdapter2 = uploadAdapter;
                if (createFeedbackAdapter2 != null) {
                    // The replacement carries the same type and file name as the appended entry.
                    createFeedbackAdapter2.updateItem(targetPosition, new CreateFeedbackModel(CreateFeedbackType.PATH, path, FileType.PDF, new File(path).getName()));
                }
            }
        }
    }

    /**
     * Static wrappers give code outside this class access to the private permission-checked flows.
     */
    public static final void invokeSelectFile(MerchantOrderDetailActivity merchantOrderDetailActivity) {
        merchantOrderDetailActivity.selectFile();
    }

    public static final void invokeSelectGallery(MerchantOrderDetailActivity merchantOrderDetailActivity) {
        merchantOrderDetailActivity.selectGallery();
    }

    public static final void invokeTakePicture(MerchantOrderDetailActivity merchantOrderDetailActivity) {
        merchantOrderDetailActivity.takePicture();
    }

    /**
     * A miss calls findViewById and stores the result under the boxed id. A stored null reads as a
     * miss, so ids that are not in the layout are looked up again on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
