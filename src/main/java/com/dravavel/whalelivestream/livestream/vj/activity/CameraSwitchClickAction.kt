/*
 * Handles a click by switching the camera, flipping the shared facing value in LocalVideoHelper,
 * and bringing the FaceUnity renderer's facing and orientation in line with that new value.
 */
package com.dravavel.whalelivestream.livestream.vj.activity

import android.view.View
import app.beauty.agora.LocalVideoHelper
import com.faceunity.nama.utils.CameraUtils
import com.faceunity.nama.utils.LogUtils

object CameraSwitchClickAction : (View) -> Unit {
    override fun invoke(view:View) {
        LocalVideoHelper.cameraManager?.switchCamera()
        // Toggle the camera facing between 0 and 1
        val newValue = 1 - LocalVideoHelper.roleDefault
        // The flipped value is stored before the renderer block, so it changes even when no
        // renderer is set; a facing of 0 becomes 1 and 1 becomes 0.
        LocalVideoHelper.roleDefault = newValue
        LocalVideoHelper.faceUnityRenderer?.run {
            val cameraOrientation = CameraUtils.getCameraOrientation(newValue)
            // Both fields are written and onCameraChanged runs only when either one differs, so an
            // unchanged renderer state sends no update.
            if (this.cameraFacing != newValue || this.cameraOrientation != cameraOrientation) {
                LogUtils.debug("FURenderer",
                        "onCameraChanged() cameraFacing: %d, cameraOrientation: %d", newValue, cameraOrientation)
                this.cameraFacing = newValue
                this.cameraOrientation = cameraOrientation
                onCameraChanged()
            }
        }
    }
}
