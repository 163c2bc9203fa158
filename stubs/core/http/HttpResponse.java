/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the status and body of an answer.
 */
package core.http;

public class HttpResponse {
    public final Integer code;
    public final String body;

    HttpResponse(Integer code, String body) {
        this.code = code;
        this.body = body;
    }
}
