/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the type of an HMS API entry.
 */
package hms.support.api.kit.entity.core;

public interface ApiEntity {
}
