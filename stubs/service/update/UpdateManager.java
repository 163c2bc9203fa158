/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the listener of the current update check.
 */
package service.update;

public class UpdateManager {
    public static UpdateListener listener;
}
