package storage.cache;

import android.net.Uri;

/**
 * Describes where content was loaded from.
 */
public interface ContentSource
{
	/**
	 * @return true if its expired. false otherwise
	 */
	boolean isExpired();

	/**
	 * Checks whether this source contains the given {@link Uri}.
	 *
	 * @param uri a {@link Uri} to check
	 *
	 * @return true if this object contains this {@link Uri}
	 */
	boolean containsUri(Uri uri);

	/**
	 * @return the source string of this {@link ContentSource}
	 */
	String getSource();
}
