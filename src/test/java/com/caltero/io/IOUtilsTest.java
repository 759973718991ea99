/*
 * Checks that the two-argument copyStream copies all the data and closes both streams, that the
 * false form leaves both open, and that close accepts a null stream and a stream whose close
 * throws.
 */
package com.caltero.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class IOUtilsTest {

	@Test
	public void copyStreamCopiesWholeAndClosesOnlyWhenAsked() throws IOException {
		// 2000 bytes with only the last byte nonzero, so copying that stops early fails the array
		// comparison.
		final byte[] data = new byte[2000];
		data[1999] = 7;
		for (final boolean closeStreams : new boolean[] { true, false }) {
			// Set by the overridden close methods, input at index 0 and output at index 1.
			final boolean[] closed = new boolean[2];
			final InputStream input = new ByteArrayInputStream(data) {
				@Override
				public void close() {
					closed[0] = true;
				}
			};
			final ByteArrayOutputStream output = new ByteArrayOutputStream() {
				@Override
				public void close() {
					closed[1] = true;
				}
			};
			if (closeStreams) {
				IOUtils.copyStream(input, output);
			} else {
				IOUtils.copyStream(input, output, false);
			}
			assertArrayEquals(data, output.toByteArray());
			assertArrayEquals(new boolean[] { closeStreams, closeStreams }, closed);
		}
	}

	@Test
	public void closeTakesNullAndFailingStreams() {
		IOUtils.close((InputStream) null);
		IOUtils.close(new InputStream() {
			@Override
			public int read() {
				return -1;
			}

			@Override
			public void close() throws IOException {
				throw new IOException("closing fails");
			}
		}, true);
	}
}
