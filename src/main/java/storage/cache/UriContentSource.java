package storage.cache;

import android.net.Uri;

import java.util.Objects;

/**
 * A {@link ContentSource} identified by a path string.
 *
 * @see ContentSource
 */
public class UriContentSource implements ContentSource
{
	/**
	 * Used as the identity: equals, hashCode and toString all use only this string.
	 */
	public final String source;

	/**
	 * @param filePath the path that identifies this source
	 */
	public UriContentSource(String filePath)
	{
		// A null path fails here, so later methods can use source directly.
		Objects.requireNonNull(filePath);
		this.source = filePath;
	}

	/*
	 * Never expires.
	 * @see ContentSource#isExpired()
	 */
	@Override
	public boolean isExpired()
	{
		return false;
	}

	/*
	 * Checks if the filePath contains this Uri
	 * @see ContentSource#containsUri(android.net.Uri)
	 */
	@Override
	public boolean containsUri(Uri uri)
	{
		// Substring match: true if the Uri's string appears anywhere in the path. A null uri
		// throws.
		return source.contains(uri.toString());
	}

	@Override
	public String getSource()
	{
		return source;
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		} else if (other instanceof UriContentSource)
		{
			UriContentSource s = (UriContentSource) other;
			return this.source.equals(s.source);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return source.hashCode();
	}

	@Override
	public String toString()
	{
		return source;
	}
}
