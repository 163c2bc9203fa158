/*
 * Stand-in for com.faceunity.nama.ui.BeautyControlView of the FaceUnity Nama SDK (native library not
 * served here): the panel of beauty controls, a plain FrameLayout. Without a face beauty module (the
 * library is never set up here) it offers no controls.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.nama.module.IFaceBeautyModule;

public class BeautyControlView extends FrameLayout {
    private IFaceBeautyModule faceBeautyModule;

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFaceBeautyManager(IFaceBeautyModule faceBeautyModule) {
        this.faceBeautyModule = faceBeautyModule;
    }
}
