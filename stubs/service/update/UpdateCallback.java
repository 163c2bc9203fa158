/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the caller of an update check.
 */
package service.update;

public interface UpdateCallback {
}
