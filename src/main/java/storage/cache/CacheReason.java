/*
 * Lists four cache reason constants with no fields or methods.
 */
package storage.cache;

public enum CacheReason
{
	CACHE_FULL,
	CONTENT_STALE,
	USER_FORCED,
	CACHE_MANAGER_TRIMMED;
}
