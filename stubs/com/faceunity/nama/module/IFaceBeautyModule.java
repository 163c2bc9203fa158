/*
 * Stand-in for com.faceunity.nama.module.IFaceBeautyModule of the FaceUnity Nama SDK (native library
 * not served here). A face beauty module exists only once the library is set up, which the
 * stand-in never is, so no instance is made and no member is called.
 */
package com.faceunity.nama.module;

public interface IFaceBeautyModule {
}
