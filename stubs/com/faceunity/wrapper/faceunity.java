/*
 * Stand-in for com.faceunity.wrapper.faceunity, the JNI entry of the FaceUnity Nama SDK, whose native
 * library no registry here serves. It holds no renderer and has no means to verify a FaceUnity
 * licence (auth pack), so fuSetup accepts none: the library stays uninitialised
 * (fuIsLibraryInit() == 0), loads no AI model, and the app's beauty features stay unavailable.
 */
package com.faceunity.wrapper;

public class faceunity {

    public static String fuGetVersion() {
        return "stand-in (no renderer)";
    }

    /** The stand-in logs nothing of its own. */
    public static int fuSetLogLevel(int level) {
        return 1;
    }

    /** Creates no GL context: the stand-in has no GL. Returns 0, as the SDK does on failure. */
    public static int fuCreateEGLContext() {
        return 0;
    }

    public static int fuReleaseEGLContext() {
        return 0;
    }

    /**
     * Sets up the library with its data and licence. The licence cannot be verified here (and the
     * app ships an empty one), so set-up is refused: returns 0 and the library stays uninitialised.
     */
    public static int fuSetup(byte[] v3data, byte[] authpack) {
        return 0;
    }

    public static int fuIsLibraryInit() {
        return 0;
    }

    /** Loads no model while the library is not set up; returns 0 as the SDK does then. */
    public static int fuLoadAIModelFromPackage(byte[] data, int type) {
        return fuIsLibraryInit() == 1 && data != null && data.length > 0 ? 1 : 0;
    }
}
