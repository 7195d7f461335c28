import com.siemens.mp.io.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * RecordFileStream reads one open file of the phone's file API from the position
 * that the file was last sought to
 */
public class RecordFileStream extends InputStream {
	public int handle;
	private File file;
	private final byte[] onebyte = new byte[1];

	public RecordFileStream(String name, File file) throws IOException {
		this.file = file;
		handle = file.open(name);
	}

	public int read() throws IOException {
		if (file.read(handle, onebyte, 0, 1) < 1) {
			return -1;
		}
		// Masks the byte so 0xFF gives 255, not the -1 that marks the end.
		return onebyte[0] & 0xff;
	}

	// fills the buffer from the current position, as far as the file goes
	public void readBytes(byte[] buffer) throws IOException {
		// The count read is ignored; on a short read the rest of the buffer keeps its old bytes.
		file.read(handle, buffer, 0, buffer.length);
	}

	// reads up to the end of the line, in the phone's default encoding
	public String readLine() throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		// The '\n' is dropped and a '\r' before it stays; at the end of the file this returns "".
		while ((b = read()) != -1 && b != '\n') {
			line.write(b);
		}
		return new String(line.toByteArray());
	}
}
