/*
 * Implements CacheObserver with no behaviour; its static INSTANCE defaults to null.
 */
package storage.cache;

public class MemoryCache implements CacheObserver
{
	public static MemoryCache INSTANCE;
}
