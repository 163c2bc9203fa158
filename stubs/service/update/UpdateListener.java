/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: hears how an update check ended.
 */
package service.update;

public interface UpdateListener {
}
