/*
 * Click handler for the flip button of BeautifyToolsSheet. It closes the sheet and switches the
 * shared camera in LocalVideoHelper. It then flips the stored facing value and brings the
 * FaceUnity renderer's facing and orientation in line with it.
 */
package app.livestream.dialog;

import android.view.View;

import com.faceunity.nama.FURenderer;
import com.faceunity.nama.utils.CameraUtils;
import com.faceunity.nama.utils.LogUtils;
import app.beauty.agora.LocalVideoHelper;
import io.agora.capture.video.camera.CameraVideoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlipCameraClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    @Override
    public Unit invoke(View it) {
        fragment.dismissAllowingStateLoss();
        // Toggle the camera facing and let the renderer follow it
        CameraVideoManager cameraVideoManager = LocalVideoHelper.cameraManager;
        if (cameraVideoManager != null) {
            cameraVideoManager.switchCamera();
        }
        // Facing is kept as 0 or 1, so subtracting from 1 toggles it: 0 becomes 1 and 1 becomes 0.
        // The static value is flipped even when no camera manager exists.
        int cameraFacing = 1 - LocalVideoHelper.cameraFacing;
        LocalVideoHelper.cameraFacing = cameraFacing;
        FURenderer renderer = LocalVideoHelper.faceUnityRenderer;
        if (renderer != null) {
            int cameraOrientation = CameraUtils.getCameraOrientation(cameraFacing);
            // The renderer is told only when facing or orientation actually changed, so unchanged
            // values do not trigger onCameraChanged.
            if (renderer.cameraFacing != cameraFacing || renderer.cameraOrientation != cameraOrientation) {
                LogUtils.debug("FURenderer", "onCameraChanged() cameraFacing: %d, cameraOrientation: %d", cameraFacing, cameraOrientation);
                renderer.cameraFacing = cameraFacing;
                renderer.cameraOrientation = cameraOrientation;
                renderer.onCameraChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public FlipCameraClickListener(BeautifyToolsSheet fragment){
        super(1);
        this.fragment = fragment;
    }

    public final BeautifyToolsSheet fragment;
}
