/*
 * Builds the local camera preview for a live stream, runs the one-time FaceUnity beauty SDK setup
 * and attaches remote video views, all through shared singleton fields. setupLocalView adds a
 * TextureView to the container, creates a CameraVideoManager whose FURendererPreprocessor owns the
 * FaceUnity renderer, and points the RtcEngine at a CustomVideoSource. setClientRole later tears
 * that pipeline down when the role becomes audience, releasing the renderer and stopping capture.
 */
package app.beauty.agora

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.opengl.GLES20
import android.os.Build
import android.view.TextureView
import android.widget.FrameLayout

import com.dravavel.whalelivestream.MyApplication
import com.faceunity.wrapper.faceunity

import io.agora.capture.video.camera.CameraVideoManager
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import java.io.File
import java.util.Arrays
import java.util.Locale

import com.faceunity.nama.FURenderer
import com.faceunity.nama.KeyTable
import com.faceunity.nama.utils.BundleUtils
import com.faceunity.nama.utils.LogUtils

object LocalVideoHelper {
    /**
     * Shared by setupLocalView, setUpRemoteView and setClientRole; rtcEngine is never assigned
     * here, and every call on it is null-safe, so while it is null those calls do nothing.
     */
    @JvmField
    var cameraManager: CameraVideoManager? = null
    @JvmField
    var rtcEngine: RtcEngine? = null
    @JvmField
    var faceUnityRenderer: FURenderer? = null
    // Camera facing the flip button toggles: 0 for the back camera, 1 for the front one. Capture
    // starts on facing 0.
    @JvmField
    var cameraFacing = 0
    var roleDefault = io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER

    fun setupLocalView(local_container: FrameLayout?, mContext: Context?, isBroadcaster: Boolean) {
        if (mContext == null) return
        if (local_container == null) return
        // A container that already holds exactly one child is taken as already set up, so repeated
        // calls add no second preview or camera manager.
        if (local_container.childCount == 1) return
        val textureView = TextureView(mContext)
        local_container.addView(textureView)
        // isInit is set from fuIsLibraryInit below, so when setup fails it stays false and the
        // whole block runs again on the next call.
        if (!FURenderer.isInit){
            // one-time FaceUnity SDK setup, logging the device and app info first
            val startTime = System.currentTimeMillis()
            // The GL vendor, renderer and version strings below are read between this create call
            // and the release call after model loading.
            faceunity.fuCreateEGLContext()
            faceunity.fuSetLogLevel(3)
            LogUtils.logLevel = 3
            val deviceInfo = StringBuilder()
                .append("Manufacturer: ").append(Build.MANUFACTURER)
                .append(", Model: ").append(Build.MODEL)
                .append(", Brand: ").append(Build.BRAND)
                .append(", Product: ").append(Build.PRODUCT)
                .append(", Hardware: ").append(Build.HARDWARE)
                .append(", Board: ").append(Build.BOARD)
                .append(", Build ID: ").append(Build.DISPLAY)
                .append(", Screen Width: ").append(mContext.resources.displayMetrics.widthPixels)
                .append(", Screen Height: ").append(mContext.resources.displayMetrics.heightPixels)
                .append(", Language: ").append(Locale.getDefault().language)
                .append(", Android Version: ").append(Build.VERSION.RELEASE)
                .append(", Android SDK: ").append(Build.VERSION.SDK_INT)
                .append(", Supported ABIs: ").append(Arrays.toString(Build.SUPPORTED_ABIS))
                .append(", Main ABI: ")
            val nativeLibraryDir = mContext.applicationInfo.nativeLibraryDir
            // Keeps only the last path segment of the native library directory, e.g. a directory
            // ending in "/lib/arm64" logs "arm64".
            deviceInfo.append(nativeLibraryDir.substring(nativeLibraryDir.lastIndexOf(File.separatorChar) + 1))
                .append(", GL Vendor: ").append(GLES20.glGetString(GLES20.GL_VENDOR))
                .append(", GL Renderer: ").append(GLES20.glGetString(GLES20.GL_RENDERER))
                .append(", GL Version : ").append(GLES20.glGetString(GLES20.GL_VERSION))
                .append(", App Name: ").append(mContext.packageManager.getApplicationLabel(mContext.applicationInfo))
                .append(", App Package Name: ").append(mContext.packageName)
                .append(", App VersionName: ")
            var versionName: String? = ""
            // A NameNotFoundException is swallowed, leaving versionName as the empty string; a
            // null PackageInfo makes it null, which the StringBuilder writes as "null".
            try {
                val packageInfo: PackageInfo? = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                versionName = packageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }
            deviceInfo.append(versionName).append(", App VersionCode: ")
            // Stays -1 when the package lookup fails or returns null.
            var versionCode = -1
            try {
                val packageInfo: PackageInfo? = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            deviceInfo.append(versionCode)
            LogUtils.info("FURenderer", "device info: {%s}", deviceInfo.toString())
            LogUtils.info("FURenderer", "fu nama sdk version %s", faceunity.fuGetVersion())
            faceunity.fuSetup(ByteArray(0), KeyTable.authData())
            val isLibInit = faceunity.fuIsLibraryInit() == 1
            FURenderer.isInit = isLibInit
            LogUtils.info("FURenderer", "setup. isLibInit: %s", isLibInit)
            LogUtils.info("FURenderer", "load aiFaceProcessor. isLoaded: %s",
                BundleUtils.loadAiModel(mContext, "model/ai_face_processor.bundle", 1024))
            faceunity.fuReleaseEGLContext()
            LogUtils.debug("FURenderer", "setup cost %dms", (System.currentTimeMillis() - startTime).toInt())
        }
        // A new manager is built on every call that passes the guards; its preprocessor creates
        // the renderer that is read back from it below.
        cameraManager = CameraVideoManager(mContext, FURendererPreprocessor(mContext))
        cameraManager?.setCameraStateListener(CameraErrorListener())
        cameraManager?.setPictureSize(1280, 720)
        cameraManager?.setFrameRate(30)
        cameraManager?.setFacing(0)
        cameraManager?.setLocalPreview(textureView)
        // Non-broadcasters still get the preview attached, but their local stream is muted and
        // capture is never started.
        if (isBroadcaster) {
            rtcEngine?.muteLocalVideoStream(false)
            cameraManager?.startCapture()
        }else {
            rtcEngine?.muteLocalVideoStream(true)
        }
        // This cast cannot meet a null manager, because cameraManager was assigned just above.
        val preprocessor = cameraManager?.preprocessor as FURendererPreprocessor;
        faceUnityRenderer = preprocessor.renderer;
        faceUnityRenderer?.setRenderListener(RendererInitTask.INSTANCE)
        // The engine takes local video from CustomVideoSource instead of its built-in capture.
        rtcEngine?.setVideoSource(CustomVideoSource())
        // The role is always broadcaster here, whatever isBroadcaster says, so the audience
        // teardown in setClientRole never runs from this call.
        setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER)
    }

    /**
     * Uses the same one-child guard as the local view; RENDER_MODE_HIDDEN fills the view and crops
     * whatever does not fit.
     */
    fun FrameLayout.setUpRemoteView(uid: Int) {
        if (childCount == 1) return
        val surfaceView = RtcEngine.CreateTextureView(MyApplication.instance)
        addView(surfaceView)
        rtcEngine?.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun setClientRole(role: Int) {
        rtcEngine?.setClientRole(role)
        // Only the audience role tears down. Switching back to broadcaster just changes the engine
        // role, because the renderer and capture are only created in setupLocalView.
        if (role == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {
            faceUnityRenderer?.release()
            faceUnityRenderer = null
            cameraManager?.stopCapture()
        }
    }
}
