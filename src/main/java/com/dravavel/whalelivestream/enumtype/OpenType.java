/*
 * Thirteen open modes, from registration and password flows to profile, mission and edit entries,
 * with no stored string.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum OpenType implements Serializable {
    REGISTER,
    FORGOT_PASSWORD,
    CHANGE_PASSWORD,
    CHANGE_TRANS_PASSWORD,
    FOLLOWER,
    FOLLOWING,
    PROFILE,
    VJCENTER,
    HOME,
    MERCHANT,
    MISSION,
    MISSION_HISTORY,
    EDIT
}
