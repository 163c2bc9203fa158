/*
 * Result of an update request. responseCode starts at 1, which UpdateCheckTask retries, and
 * returnCode holds the HTTP status.
 */
package app.update.model;

public class ResponseBean extends JsonBean {
    public int responseCode = 1;
    public ResultCode errorType = ResultCode.NORMAL;
    public int returnCode = 0;

    @Override
    public String toString() {
        return ResponseBean.class.getName() + " { \n\tresponseCode: " + this.responseCode + "\n\trtnCode_: " + this.returnCode + "\n\terrCause: " + this.errorType + "\n}";
    }
}
