/*
 * Stand-in for the FaceUnity licence data class (the SDK's generated auth pack), which is issued per
 * customer and is absent from this project. authData() returns no data: there is no licence here,
 * so faceunity.fuSetup refuses it and beauty filters stay unavailable.
 */
package com.faceunity.nama;

public class KeyTable {
    public static byte[] authData() {
        // The licence data is absent.
        return new byte[0];
    }
}
