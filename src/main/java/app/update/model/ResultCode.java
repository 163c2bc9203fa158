/*
 * Error categories stored in ResponseBean.errorType; NORMAL means none recorded.
 */
package app.update.model;

public enum ResultCode {
    NORMAL,
    NO_NETWORK,
    JSON_ERROR,
    PARAM_ERROR,
    IO_EXCEPTION,
    CONNECT_EXCEPTION,
    UNKNOWN_EXCEPTION,
    NO_PROGUARD;
}
