/*
 * Copies every byte from an input stream to an output stream through a 512-byte buffer, and closes
 * streams quietly, logging a close failure instead of throwing it. Because copyStream closes in a
 * finally block through these helpers, a close failure never hides an exception from the copy.
 */
package com.caltero.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class IOUtils {

	private static final Log log = LogFactory.getLog(IOUtils.class);

	private static final int BUF_SIZE = 512;

	private IOUtils() {
		// not instantiated
	}

	public static void copyStream(final InputStream input, final OutputStream output) throws IOException {
		copyStream(input, output, true);
	}

	public static void copyStream(final InputStream input, final OutputStream output, final boolean closeStreams)
			throws IOException {
		final byte[] buffer = new byte[BUF_SIZE];
		try {
			int read;
			// Stops only when read returns -1; writing just the bytes read keeps a partly filled
			// final chunk from adding leftover buffer data.
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
		} finally {
			if (closeStreams) {
				close(input);
			}
			if (closeStreams) {
				close(output);
			}
		}
	}

	public static void close(final InputStream stream) {
		close(stream, false);
	}

	public static void close(final InputStream stream, final boolean logError) {
		if (stream != null) {
			try {
				stream.close();
			} catch (final Throwable e) {
				// Only the log level differs; the Throwable is swallowed either way.
				if (logError) {
					log.error(e.getMessage(), e);
				} else {
					log.debug(e.getMessage(), e);
				}
			}
		}
	}

	public static void close(final OutputStream stream) {
		close(stream, false);
	}

	public static void close(final OutputStream stream, final boolean logError) {
		if (stream != null) {
			try {
				stream.close();
			} catch (final Throwable e) {
				if (logError) {
					log.error(e.getMessage(), e);
				} else {
					log.debug(e.getMessage(), e);
				}
			}
		}
	}

}
