/*
 * Runs a screen where the user picks a help-desk category, attaches files and submits feedback.
 * onCreate reads an optional HelpDesk from the intent and sets up a three-column grid of
 * attachment slots, starting with one ADD slot. It then fetches ticket types, whose result fills
 * the category spinner, the operating-hours text and the upload limit. Tapping a slot stores
 * isAddMode and selectedPosition, then offers camera, gallery or document pickers; each picker
 * result either appends a PATH item or replaces the one at selectedPosition, so those two fields
 * must be set before any picker runs. Submitting first goes through a non-cancelable confirmation
 * dialog.
 */
package com.dravavel.whalelivestream.module.feedback.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.CreateFeedbackType
import com.dravavel.whalelivestream.enumtype.FileType
import com.dravavel.whalelivestream.model.CreateFeedbackModel
import com.dravavel.whalelivestream.network.response.HelpDesk
import com.dravavel.whalelivestream.network.response.HelpDeskType
import com.dravavel.whalelivestream.network.response.TicketTypeCover
import com.whalemediamy.whalelive.R

import java.io.File
import java.io.FileOutputStream

import app.live.ui.DialogHelper
import app.ui.callback.FeedbackListener
import app.ui.callback.TextCallback
import app.util.subscribeWithCallbacks
import app.util.setOnThrottledClickListener
import app.media.AlbumLauncher
import app.media.StringResultCallback
import app.feedback.detail.CreateFeedbackAdapter
import feedback.create.CategorySelectedListener
import feedback.create.RefreshCallback
import feedback.create.CreateNewFeedbackActivityRef
import feedback.create.SubmitFeedbackClickListener
import app.ticket.model.TicketCoverCallback
import app.ticket.viewmodel.TicketTypeViewModel
import app.network.api.HelpDeskApi
import kotlinx.android.synthetic.main.activity_create_new_feedback.*
import com.yanzhenjie.album.api.ImageCameraWrapper
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.dravavel.whalelivestream.model.ErrorInfo
import unnamed.ErrorCallback

class CreateNewFeedbackActivity : DialogHelper(), EasyPermissions.PermissionCallbacks {
    @JvmField var feedbackAdapter: CreateFeedbackAdapter? = null
    /**
     * Index of the slot tapped last; when isAddMode is false, a picker result replaces the item at
     * this index.
     */
    var selectedPosition = 0
    /**
     * True when the tapped slot is the ADD item, so picker results are appended instead of
     * overwriting selectedPosition.
     */
    var isAddMode = false
    val viewModel: TicketTypeViewModel by viewModels()
    @JvmField var helpDeskType: HelpDeskType? = null
    /**
     * Set from the "INTENT_OBJECT" extra; a non-blank ticketId here hides the subject layout once
     * ticket types arrive.
     */
    @JvmField var helpDesk: HelpDesk? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // The safe cast leaves helpDesk null when the extra is missing or of another type, and
            // the subject layout then stays visible.
            helpDesk = it.getSerializableExtra("INTENT_OBJECT") as? HelpDesk
        }
        // A retry dialog is shown only for the status with ordinal 3; RefreshCallback is given
        // this activity.
        observeConnectionStatus(viewModel) { status ->
            if (status.ordinal == 3) {
                showRetryDialog(this, true, RefreshCallback(this), null, 4, null)
            }
        }
        // The adapter must exist before it is attached and seeded below, or the safe calls do
        // nothing and the grid stays empty.
        initFeedbackAdapter()
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = feedbackAdapter
        // Seeds the grid with the single ADD slot; tapping it later sets isAddMode to true.
        feedbackAdapter?.addModel(CreateFeedbackModel(CreateFeedbackType.ADD))
        // Taps on the category field are forwarded to the spinner, so its dropdown opens.
        categoryInput.setOnThrottledClickListener {
            categorySpinner.performClick()
        }
        submitBtn.setOnThrottledClickListener {
            val message = getString(R.string.confirm_proceed_title)
            val positiveButtonText = getString(R.string.confirm)
            val negativeButtonText = getString(R.string.cancel)
            // The confirm button's listener gets the activity wrapped in
            // CreateNewFeedbackActivityRef rather than the activity itself.
            val listener = SubmitFeedbackClickListener(CreateNewFeedbackActivityRef(this))
            try {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(message)
                builder.setPositiveButton(positiveButtonText, listener)
                builder.setNegativeButton(negativeButtonText, null)
                // Back presses and outside touches do not dismiss the dialog, so the user must
                // choose confirm or cancel.
                builder.setCancelable(false)
                val dialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                e.fillInStackTrace()
            }
        }
        loadHelpDeskTypes()
    }

    fun loadHelpDeskTypes() {
        val repository = viewModel.getModel()
        val liveData = MutableLiveData<TicketTypeCover>()
        // LOADING is posted before the request starts; the repository is then handed to both the
        // success callback and the error callback.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING)
        subscribeWithCallbacks(
            HelpDeskApi.Companion.INSTANCE.instance.getTicketTypes(),
            TicketCoverCallback(repository, liveData),
            ErrorCallback(12, repository) as (ErrorInfo) -> Unit
        )
        // The observer is bound to this activity's lifecycle and reacts to each TicketTypeCover
        // posted into the local liveData.
        liveData.observe(this, Observer { cover ->
            if (!helpDesk?.ticketId.isNullOrBlank()) {
                subjectLayout.visibility = View.GONE
            } else {
                subjectLayout.visibility = View.VISIBLE
            }

            // With a null or empty type list, the spinner keeps its earlier adapter and listener;
            // the !! below runs only after this check.
            if (!cover?.helpDeskType.isNullOrEmpty()) {
                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    cover?.helpDeskType!!
                )
                adapter.setDropDownViewResource(R.layout.spinner_item)
                categorySpinner.adapter = adapter
                categorySpinner.onItemSelectedListener = CategorySelectedListener(this, cover)
            }
            titleTextView.text = cover?.supportTeamOperatingHrMsg
            // A missing maxUploadAllow becomes 0; for example, 5 from the server sets maxCount to
            // 5, and the full redraw lets the adapter apply it.
            val maxCount = cover?.maxUploadAllow ?: 0
            feedbackAdapter?.maxCount = maxCount
            feedbackAdapter?.notifyDataSetChanged()
        })
    }


    private fun initFeedbackAdapter() {
        feedbackAdapter = CreateFeedbackAdapter(
            this, arrayListOf(), 1,
            object : FeedbackListener {
                // Called for a tapped slot; the mode and position are recorded before the chooser
                // opens, so the later picker result knows where to go.
                override fun onSubmit(data: CreateFeedbackModel, position: Int) {
                    isAddMode = data.type == CreateFeedbackType.ADD
                    selectedPosition = position
                    val items = arrayListOf(
                        getString(R.string.camera),
                        getString(R.string.gallery),
                        getString(R.string.document)
                    )
                    // which is the index into items: 0 camera, 1 gallery, 2 document; changing the
                    // order of items means changing these branches as well.
                    val listener = DialogInterface.OnClickListener { _, which ->
                        when (which) {
                            0 -> takePicture()
                            1 -> selectGallery()
                            2 -> selectFile()
                        }
                    }
                    try {
                        val builder = AlertDialog.Builder(this@CreateNewFeedbackActivity)
                        val sequences = Array<CharSequence>(items.size) { items[it] }
                        builder.setItems(sequences, listener)
                        val dialog = builder.create()
                        dialog.show()
                    } catch (e: Exception) {
                        e.fillInStackTrace()
                    }
                }

                override fun onRatingChanged(position: Int) {
                    // Drops the slot at the given position from the grid.
                    feedbackAdapter?.removeItem(position)
                }
            }
        )
    }

    override fun showBackButton() = true
    override fun getLayoutId() = R.layout.activity_create_new_feedback
    override fun getToolbarTitle(): String {
        return getString(R.string.feedback)
    }
    /**
     * Left empty, because each picker relies on its AfterPermissionGranted code instead.
     */
    override fun onPermissionsGranted(selectedData: Int, perms: List<String>) {
    }
    override fun onPermissionsDenied(selectedData: Int, perms: List<String>) {
        // The settings dialog appears only when a denied permission is marked permanent; otherwise
        // nothing happens and the user can tap again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1004 is the request code selectFile passes to startActivityForResult.
        if (requestCode == 1004 && data != null) {
            val uri = data.data
            if (uri != null) {
                // Keeps read access to the document URI beyond this activity's lifetime.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Copies the picked document into the app's downloads folder
                val path = try {
                    val returnCursor = contentResolver.query(uri, null, null, null, null)
                    // A null cursor makes !! throw; the catch below then yields a null path, and
                    // no slot is added.
                    val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    returnCursor.moveToFirst()
                    // Only the last path segment of the display name is kept, for example
                    // "a/b.pdf" becomes "b.pdf".
                    val name = returnCursor.getString(nameIndex)?.let { File(it).name }
                    val iStream = contentResolver.openInputStream(uri)
                    val mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    val outputFile = File(mediaStorageDir.toString() + "/" + name)
                    // FileOutputStream truncates any earlier copy with the same name in that
                    // folder.
                    val outStream = FileOutputStream(outputFile)
                    val buffer = ByteArray(1024)
                    // Copies in 1024-byte chunks until read returns -1; use closes both streams
                    // even if a read or write throws.
                    outStream.use {
                        iStream!!.use {
                            while (true) {
                                val read = iStream.read(buffer, 0, 1024)
                                if (read == -1) {
                                    break
                                }
                                outStream.write(buffer, 0, read)
                            }
                        }
                    }
                    returnCursor.close()
                    // The copy's path is the result of the try block; any exception along the way
                    // makes it null.
                    outputFile.path
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The copied file is tagged as PDF and named after its own file name; it is
                // appended or replaces selectedPosition depending on isAddMode.
                if (!path.isNullOrBlank()) {
                    if (isAddMode) {
                        feedbackAdapter?.addModel(
                            CreateFeedbackModel(
                                CreateFeedbackType.PATH,
                                path,
                                FileType.PDF,
                                File(path).name
                            )
                        )
                    } else {
                        feedbackAdapter?.updateItem(
                            selectedPosition,
                            CreateFeedbackModel(
                                CreateFeedbackType.PATH,
                                path,
                                FileType.PDF,
                                File(path).name
                            )
                        )
                    }
                }
            }
        }
    }

    @AfterPermissionGranted(1002)
    private fun takePicture() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            val listener = object : TextCallback {
                // Receives the captured image's path through StringResultCallback and either
                // appends it or replaces selectedPosition.
                override fun onTextSubmitted(path: String) {
                    if (isAddMode) {
                        feedbackAdapter?.addModel(
                            CreateFeedbackModel(
                                CreateFeedbackType.PATH,
                                path
                            )
                        )
                    } else {
                        feedbackAdapter?.updateItem(selectedPosition, CreateFeedbackModel(CreateFeedbackType.PATH, path))
                    }
                }
            }
            // Uses the Album library's camera in image mode; the result is delivered only through
            // the callback set on the next line.
            val wrapper = com.yanzhenjie.album.Album.camera(this).image() as ImageCameraWrapper
            wrapper.onResult(StringResultCallback<Any>(listener))
            wrapper.start()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_permission_camera),
                1002,
                Manifest.permission.CAMERA
            )
        }
    }

    @AfterPermissionGranted(1003)
    private fun selectGallery() {
        if (EasyPermissions.hasPermissions(
                this,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The gallery result arrives as a path string and follows the same append-or-replace
            // rule as the camera.
            AlbumLauncher.launchAlbum(this, object : TextCallback {
                override fun onTextSubmitted(path: String) {
                    if (isAddMode) {
                        feedbackAdapter?.addModel(
                            CreateFeedbackModel(
                                CreateFeedbackType.PATH,
                                path
                            )
                        )
                    } else {
                        feedbackAdapter?.updateItem(selectedPosition, CreateFeedbackModel(CreateFeedbackType.PATH, path))
                    }
                }
            })
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_permission_storage),
                1003,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    @AfterPermissionGranted(1005)
    private fun selectFile() {
        if (EasyPermissions.hasPermissions(
                this,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            isAddMode = isAddMode
            // The document picker is limited to openable PDF documents; its result comes back in
            // onActivityResult under 1004.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "application/pdf"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, 1004)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_permission_storage),
                1005,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
    companion object {
        /**
         * Entry points for FeedbackOptionClickListener, which reaches the private pickers from
         * outside the class.
         */
        @JvmStatic
        fun callCamera(activity: CreateNewFeedbackActivity) = activity.takePicture()

        @JvmStatic
        fun callSelectGallery(activity: CreateNewFeedbackActivity) = activity.selectGallery()

        @JvmStatic
        fun callSelectFile(activity: CreateNewFeedbackActivity) = activity.selectFile()
    }
}
