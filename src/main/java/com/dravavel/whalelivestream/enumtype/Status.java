/*
 * Names six states covering loading, results and initial setup.
 */
package com.dravavel.whalelivestream.enumtype;

public enum Status {
    LOADING, LOADED, FAILED, EMPTY, INIT, SUCCESS
}
