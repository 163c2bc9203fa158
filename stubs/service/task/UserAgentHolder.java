/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the user agent, once built.
 */
package service.task;

public class UserAgentHolder {
    public static String userAgent;
}
