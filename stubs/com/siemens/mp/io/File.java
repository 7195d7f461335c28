package com.siemens.mp.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Siemens phone's file API, which no registry serves: only the members
 * that Inek calls. Like the phone, it opens names inside the MIDlet's storage folder,
 * here storage/ under the working directory, and reads the real files there.
 */
public class File {
	private static final String STORAGE = "storage/";

	private final List<RandomAccessFile> files = new ArrayList<>();

	/** Opens a file for reading and returns its handle. */
	public int open(String name) throws IOException {
		files.add(new RandomAccessFile(STORAGE + name, "r"));
		return files.size() - 1;
	}

	public void seek(int handle, int position) throws IOException {
		files.get(handle).seek(position);
	}

	/** Returns the count of bytes read, -1 at the end of the file. */
	public int read(int handle, byte[] buffer, int offset, int length) throws IOException {
		return files.get(handle).read(buffer, offset, length);
	}

	public int length(int handle) throws IOException {
		return (int) files.get(handle).length();
	}
}
