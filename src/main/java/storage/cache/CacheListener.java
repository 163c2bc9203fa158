/*
 * Declares no members; EmptyCache implements it as a marker.
 */
package storage.cache;

public interface CacheListener
{
}
