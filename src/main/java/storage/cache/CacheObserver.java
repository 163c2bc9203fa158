/*
 * Declares no members; MemoryCache implements it as a marker.
 */
package storage.cache;

public interface CacheObserver
{
}
