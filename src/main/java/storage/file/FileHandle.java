package storage.file;

import java.io.File;
import java.util.Objects;

/**
 * Wraps a {@link File}. Two handles are equal when their files are equal.
 */
public class FileHandle
{
	public final File file;

	/**
	 * @param file the wrapped file, must not be null
	 */
	public FileHandle(File file)
	{
		// A null file fails here, so later methods can use file directly.
		Objects.requireNonNull(file);
		this.file = file;
	}

	/**
	 * @return {@link #file} length
	 */
	public long getLength()
	{
		// File.length returns 0 when the file does not exist.
		return file.length();
	}

	/**
	 * Two objects are equal if the other one is a {@link FileHandle} whose file equals this one's.
	 *
	 * @param o an {@link java.lang.Object} to be compared
	 *
	 * @return true if both handles wrap equal files
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o != null && o instanceof FileHandle)
		{
			FileHandle other = (FileHandle) o;
			return this.file.equals(other.file);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Uses the file's hash, so handles that are equal also hash alike.
		return file.hashCode();
	}
}
