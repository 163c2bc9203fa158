/*
 * Implements CacheListener with no behaviour; its static INSTANCE starts out null.
 */
package storage.cache;

public class EmptyCache implements CacheListener
{
	public static EmptyCache INSTANCE = null;
}
