/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the type of the update-check request (the app's request
 * classes carry it).
 */
package service.bean;

public interface UpdateRequest {
}
