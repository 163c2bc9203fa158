/*
 * Shows the user's identity verification status and, when the status allows it, collects a name,
 * an IC number and photos of two document sides for submission. onCreate takes a profile cached in
 * preferences as the starting profileCover, then loadProfile fetches a fresh one through the
 * payment view model's repository. Its observer stores the profile, resets uploadParams for both
 * sides, and shows either read-only status or editable inputs, depending on kycStatus. A picked
 * image goes from the picker dialog to the camera or the gallery, each behind a runtime
 * permission, and ends in applySelectedImage, which previews it and records its path under
 * uploadType. updateSubmitButton is re-run after each of these steps.
 */
package com.dravavel.whalelivestream.module.me.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.media.AlbumLauncher
import app.media.StringResultCallback
import app.media.UserSession
import app.image.ImageLoadOptions
import app.image.ImageLoader
import app.live.main.module.me.kyc.IcTextWatcher
import app.me.kyc.actions.KycConnectionHandler
import app.me.kyc.actions.KycDialogClickListener
import app.me.kyc.actions.KycPhotoUrlUpdater
import app.me.kyc.actions.KycSubmitAction
import app.me.kyc.actions.KycSubmitHolder
import app.live.main.module.me.kyc.NameTextWatcher
import app.viewmodel.PaymentViewModel
import app.network.api.UserApi2
import app.live.ui.DialogHelper
import app.ui.callback.AppUtils
import app.ui.callback.TextCallback
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.KYCStatusType
import com.dravavel.whalelivestream.enumtype.UploadTypeEnum
import com.dravavel.whalelivestream.network.response.ProfileCover
import com.google.gson.Gson
import com.whalemediamy.whalelive.R
import kotlinx.android.synthetic.main.activity_kyc.*
import org.json.JSONObject
import unnamed.ErrorCallback
import unnamed.ProfileCoverSuccessHandler
import unnamed.ThrottledClickHandler
import java.io.File

class KYCActivity : DialogHelper() {

    companion object {
        /**
         * Passed as the first argument to ProfileCoverSuccessHandler in loadProfile.
         */
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun showPickerDialog(activity: KYCActivity) {
            // The order here is the index order the click listener receives: camera is item 0 and
            // gallery is item 1.
            val ss = listOf(
                activity.getString(R.string.camera),
                activity.getString(R.string.gallery),
            )

            val list = ArrayList<String>(ss)
            val dialogInterface = KycDialogClickListener(activity)
            // Any exception while building or showing the dialog is caught, so a failure leaves no
            // dialog on screen and does not crash the screen.
            try {
                val builder = AlertDialog.Builder(activity)
                val title = ""
                if (!TextUtils.isEmpty(title)) {
                    builder.setTitle(title)
                }
                builder.setItems(list.toTypedArray(), dialogInterface)
                val dialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                e.fillInStackTrace()
            }

        }

        @JvmStatic
        fun openGallery(activity: KYCActivity) {
            // Lets code outside the class reach the private selectGallery, because a companion
            // object may call private members of its class.
            activity.selectGallery()
        }

        @JvmStatic
        fun openCamera(activity: KYCActivity) {
            activity.takePicture()
        }

        @JvmStatic
        fun applySelectedImage(activity: KYCActivity, path: String) {
            // uploadType must name the side being picked before the result arrives; null or any
            // other type skips to the button refresh.
            val uploadType = activity.uploadType
            if (uploadType != null) {
                when (uploadType) {
                    // Example: with uploadType IC and path "/a.jpg", residentDocument shows the
                    // file, its remark is hidden, and uploadParams[IC]["PARAM_LOCAL_PATH"] becomes
                    // "/a.jpg".
                    UploadTypeEnum.IC -> {
                        val file = File(path)
                        val loader = ImageLoader(activity)
                        val options: ImageLoadOptions = loader.options
                        options.file = file
                        options.placeholderResId = R.mipmap.placeholder_verification_document
                        options.view = activity.residentDocument
                        options.overlayScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE
                        options.circle = false
                        options.requiresPipeline = true
                        loader.load()
                        activity.residentDocumentRemark.visibility = View.GONE
                        // The inner maps exist only after the loadProfile observer has run; before
                        // that, the safe call skips the put and the path is not recorded.
                        activity.uploadParams[uploadType]?.put("PARAM_LOCAL_PATH", path)
                    }
                    // Same steps as IC, but for the back side: it uses the nric view, placeholder
                    // and remark.
                    UploadTypeEnum.IC_BACK -> {
                        val file = File(path)
                        val loader = ImageLoader(activity)
                        val options: ImageLoadOptions = loader.options
                        options.file = file
                        options.placeholderResId = R.mipmap.placeholder_verification_nric
                        options.view = activity.nricImage
                        options.overlayScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE
                        options.circle = false
                        options.requiresPipeline = true
                        loader.load()
                        activity.nricImageRemark.visibility = View.GONE
                        activity.uploadParams[uploadType]?.put("PARAM_LOCAL_PATH", path)
                    }
                    else -> {
                    }
                }
            }
            // Runs for every upload type, so the button reflects the newly recorded path.
            activity.updateSubmitButton()
        }
    }

    /**
     * Marks the repository LOADING, then subscribes to the profile call; the success handler posts
     * the result into data, and errors go to ErrorCallback with the same repository.
     */
    fun loadProfile() {
        val repository = getViewModel().getPaymentRepository()
        val data = MutableLiveData<Any>()

        repository.connectionStatus.setValue(ConnectionStatus.LOADING)
        AppUtils.subscribeWithCallbacks(
            UserApi2.Companion.instance.profile,
            ProfileCoverSuccessHandler(
                DEFAULT_INDEX,
                repository,
                data
            ), ErrorCallback(
                41,
                repository
            )::invoke
        )

        // Bound to this activity's lifecycle, so the screen is only updated while the activity is
        // active.
        data.observe(this, object : KycActionListener(this@KYCActivity) {
            override fun onChanged(o: Any) {
                val profileCover: ProfileCover = o as ProfileCover
                // Saving under KEY_PROFILE_COVER is what onCreate reads on the next launch.
                AppUtils.saveString(MyApplication.getInstance(), "KEY_PROFILE_COVER", Gson().toJson(profileCover))
                UserSession.cachedProfile = profileCover
                this@KYCActivity.profileCover = profileCover

                // Replacing both maps drops any path or URL recorded earlier, so the side images
                // must be supplied again after each profile load.
                this@KYCActivity.uploadParams[UploadTypeEnum.IC] = HashMap<String, String>()
                this@KYCActivity.uploadParams[UploadTypeEnum.IC_BACK] = HashMap<String, String>()

                // APPROVED and PENDING_APPROVAL give a read-only view: plain name and IC text are
                // shown, and the inputs and submit button are hidden. The status is green for
                // approved and uses the pending colour otherwise.
                if (profileCover?.kycStatus == KYCStatusType.APPROVED.value || profileCover?.kycStatus == KYCStatusType.PENDING_APPROVAL.value) {
                    this@KYCActivity.statusLayout.visibility = View.VISIBLE
                    this@KYCActivity.status.text =
                            if (profileCover?.kycStatus == KYCStatusType.APPROVED.value)
                                getString(R.string.approved)
                            else
                                getString(R.string.pending)
                    this@KYCActivity.remarkLayout.visibility = View.GONE
                    this@KYCActivity.nameTextLayout.visibility = View.VISIBLE
                    this@KYCActivity.nameText.text = profileCover?.fullName ?: ""
                    this@KYCActivity.nricTextLayout.visibility = View.VISIBLE
                    this@KYCActivity.nricText.text = profileCover?.identity_no ?: ""
                    this@KYCActivity.nameLayout.visibility = View.GONE
                    this@KYCActivity.nricLayout.visibility = View.GONE
                    this@KYCActivity.submitBtn.visibility = View.GONE
                    this@KYCActivity.status.setTextColor(ContextCompat.getColor(this@KYCActivity, if (profileCover?.kycStatus == KYCStatusType.APPROVED.value) R.color.colorGreen else R.color.colorPending))
                    if (profileCover?.kycDescription != null) {
                        // The description is turned into JSON and parsed so it can be looked up by
                        // language key; this needs it to serialize to a JSON object.
                        val jsObject = JSONObject(Gson().toJson(profileCover?.kycDescription))
                        // The description must hold an entry keyed by the current language code,
                        // or it is not shown.
                        val desc: String? = jsObject.optString(AppUtils.getLanguage2(MyApplication.getInstance()), null)
                        if (desc != null) {
                            this@KYCActivity.kycDesc.visibility = View.VISIBLE
                            this@KYCActivity.kycDesc.text = desc
                        }
                    }
                } else {
                    // PENDING_UPLOAD shows empty inputs with no status or remark, plus the
                    // localized description if one exists.
                    if (profileCover?.kycStatus == KYCStatusType.PENDING_UPLOAD.value) {
                        this@KYCActivity.statusLayout.visibility = View.GONE
                        this@KYCActivity.remarkLayout.visibility = View.GONE
                        this@KYCActivity.nameTextLayout.visibility = View.GONE
                        this@KYCActivity.nricTextLayout.visibility = View.GONE
                        this@KYCActivity.nameLayout.visibility = View.VISIBLE
                        this@KYCActivity.nricLayout.visibility = View.VISIBLE
                        if (profileCover?.kycDescription != null) {
                            val jsObject = JSONObject(Gson().toJson(profileCover?.kycDescription))
                            val desc: String? = jsObject.optString(AppUtils.getLanguage2(MyApplication.getInstance()), null)
                            if (desc != null) {
                                this@KYCActivity.kycDesc.visibility = View.VISIBLE
                                this@KYCActivity.kycDesc.text = desc
                            }
                        }
                    } else if (profileCover?.kycStatus == KYCStatusType.REJECTED.value) {
                        this@KYCActivity.statusLayout.visibility = View.VISIBLE
                        this@KYCActivity.status.text = getString(R.string.reject)
                        this@KYCActivity.remarkLayout.visibility = View.VISIBLE
                        this@KYCActivity.remark.text = profileCover?.kycRemark ?: "-"
                        this@KYCActivity.nameTextLayout.visibility = View.GONE
                        this@KYCActivity.nricTextLayout.visibility = View.GONE
                        this@KYCActivity.nameLayout.visibility = View.VISIBLE
                        this@KYCActivity.name.setText(profileCover?.fullName ?: "")
                        this@KYCActivity.nricLayout.visibility = View.VISIBLE
                        this@KYCActivity.icNum.setText(profileCover?.identity_no ?: "")
                        this@KYCActivity.status.setTextColor(ContextCompat.getColor(this@KYCActivity, R.color.colorRed))
                    } else {
                        this@KYCActivity.statusLayout.visibility = View.GONE
                        this@KYCActivity.remarkLayout.visibility = View.GONE
                        this@KYCActivity.nameTextLayout.visibility = View.GONE
                        this@KYCActivity.nricTextLayout.visibility = View.GONE
                        this@KYCActivity.nameLayout.visibility = View.VISIBLE
                        this@KYCActivity.nricLayout.visibility = View.VISIBLE
                    }
                }

                // Runs off the main thread, on a new thread started on each emission.
                Thread(KycPhotoUrlUpdater(this@KYCActivity)).start()


                // Inside the observer, `this` is the KycActionListener, not the activity, so the
                // watchers and the click handlers below receive the listener object.
                this@KYCActivity.name.addTextChangedListener(NameTextWatcher(this))
                this@KYCActivity.icNum.addTextChangedListener(IcTextWatcher(this))

                // The two image areas get handlers built with different codes, 15 and 16. Clicks
                // are throttled through AppUtils.
                AppUtils.setOnThrottledClickListener(this@KYCActivity.residentDocument, ThrottledClickHandler(15, this))
                AppUtils.setOnThrottledClickListener(this@KYCActivity.nricImageLayout, ThrottledClickHandler(16, this))
                AppUtils.setOnThrottledClickListener(this@KYCActivity.submitBtn, KycSubmitAction(KycSubmitHolder(this@KYCActivity)))

                // Runs last, so inputs filled in for the rejected case count toward enabling the
                // button.
                this@KYCActivity.updateSubmitButton()
            }
        })
    }

    /**
     * JvmField exposes the profile as a plain field to the helper classes handed this activity.
     */
    @JvmField var profileCover: ProfileCover? = null
    /**
     * Keyed by document side; each inner map may hold "PARAM_LOCAL_PATH" for a picked file and
     * "URL" for an uploaded one, both read by updateSubmitButton.
     */
    @JvmField val uploadParams = HashMap<UploadTypeEnum, HashMap<String, String>>()

    /**
     * Resolves PaymentViewModel from this activity's store on the first getViewModel call and
     * reuses it afterwards.
     */
    private val viewModel = ViewModelLazy(PaymentViewModel::class, { this.viewModelStore }, { this.defaultViewModelProviderFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var profile: ProfileCover? = null

        // The stored JSON is parsed only when UserSession has no profile yet, so an in-memory
        // profile takes priority over the saved one.
        val profileJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER")
        if (!TextUtils.isEmpty(profileJson)) {
            if (null == UserSession.cachedProfile) {
                UserSession.cachedProfile = Gson().fromJson(profileJson, ProfileCover::class.java)
            }
            profile = UserSession.cachedProfile
        }
        this.profileCover = profile


        // Status changes from the view model are sent to KycConnectionHandler; this is set up
        // before loadProfile starts the request.
        this@KYCActivity.observeConnectionStatus(this@KYCActivity.getViewModel(), KycConnectionHandler(this@KYCActivity)::invoke)


        loadProfile()
    }

    /**
     * EasyPermissions calls this method again once request code 1002 is granted, so that code must
     * match the one passed to requestPermissions below.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1002)
    private fun takePicture() {
        val perms = Manifest.permission.CAMERA
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this@KYCActivity, perms)) {
            val builder = com.yanzhenjie.album.Album.camera(this@KYCActivity)
            // The cast exposes onResult; the captured file path is passed through
            // StringResultCallback to applySelectedImage.
            val picker = builder.image() as com.yanzhenjie.album.api.ImageCameraWrapper
            picker.onResult(StringResultCallback<String>(object : TextCallback {
                override fun onTextSubmitted(path: String) {
                    applySelectedImage(this@KYCActivity, path)
                }
            }))
            picker.start()
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this@KYCActivity, getString(R.string.request_permission_camera),
                    1002, perms)
        }
    }

    /**
     * Same retry mechanism with code 1003; both storage permissions must be granted before the
     * album opens.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1003)
    private fun selectGallery() {
        val perms = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this@KYCActivity, *perms)) {
            AlbumLauncher.launchAlbum(this@KYCActivity, object : TextCallback {
                override fun onTextSubmitted(path: String) {
                    applySelectedImage(this@KYCActivity, path)
                }
            })
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this@KYCActivity, getString(R.string.request_permission_storage),
                    1003, *perms)
        }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.kyc)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kyc
    }

    override fun showBackButton(): Boolean {
        return true
    }

    fun getViewModel(): PaymentViewModel {
        return this.viewModel.value
    }

    /**
     * Read by applySelectedImage when a path arrives; it keeps its last value, so a later pick
     * with the same value replaces that side's path.
     */
    @JvmField var uploadType: UploadTypeEnum? = null

    // Enabled once name and IC number are filled and each IC side has a local file or an uploaded URL.
    fun updateSubmitButton() {
        // Example: name "A", IC "123", IC with only a local path and IC_BACK with only a URL gives
        // true. If either side's map is missing or holds neither key, both lookups give null,
        // which counts as blank, and the result is false.
        val enable = !this@KYCActivity.name.text.toString().isBlank() && !this@KYCActivity.icNum.text.toString().isBlank() && (!(uploadParams[UploadTypeEnum.IC]?.get("PARAM_LOCAL_PATH").isNullOrBlank() && uploadParams[UploadTypeEnum.IC]?.get("URL").isNullOrBlank()) && !(uploadParams[UploadTypeEnum.IC_BACK]?.get("PARAM_LOCAL_PATH").isNullOrBlank() && uploadParams[UploadTypeEnum.IC_BACK]?.get("URL").isNullOrBlank()))
        this@KYCActivity.submitBtn.isEnabled = enable
    }

    /**
     * Looks a view of this screen up through the base activity's view cache.
     */
    fun findCachedView(id: Int): View? = `_$_findCachedViewById`(id)
}
