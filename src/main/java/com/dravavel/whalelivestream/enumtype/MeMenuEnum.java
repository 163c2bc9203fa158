/*
 * Eleven menu entries carrying no value, so name or ordinal identifies each.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum MeMenuEnum implements Serializable {
    PERSONAL_CENTER,
    ACCOUNT,
    MOMENT,
    REWARD_POINTS,
    MY_VIDEO,
    MERCHANT,
    VJ_CENTER,
    LEGION_BADGE,
    LEVEL,
    SETTINGS,
    LOGOUT
}
