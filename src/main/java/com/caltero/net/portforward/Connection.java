/*
 * Bridges one accepted client socket to one target socket by starting two threads at construction,
 * one copying client to target and one copying target to client. The connection counts as complete
 * only once both sockets report closed. The static close helper logs any IOException at debug
 * level instead of throwing it.
 */
package com.caltero.net.portforward;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.caltero.io.IOUtils;

/**
 * Copies bytes both ways between a client and its target, each way on its own
 * thread.
 */
final class Connection implements Cleanable {

	private static final Log log = LogFactory.getLog(Connection.class);

	private final Socket client;

	private final Socket target;

	Connection(final Socket client, final Socket target) throws IOException {
		this.client = client;
		this.target = target;
		copy(client.getInputStream(), target.getOutputStream());
		copy(target.getInputStream(), client.getOutputStream());
	}

	private static void copy(final InputStream input, final OutputStream output) {
		new Thread(() -> {
			try {
				// The two-argument copyStream closes both streams when it returns normally, and
				// closing a socket stream closes that socket, so one finished direction closes
				// both sockets and makes the other direction's read fail.
				IOUtils.copyStream(input, output);
			} catch (final IOException e) {
				log.debug(e.getMessage(), e);
			}
		}).start();
	}

	static void close(final Closeable closeable) {
		try {
			closeable.close();
		} catch (final IOException e) {
			log.debug(e.getMessage(), e);
		}
	}

	@Override
	public boolean isCompleted() {
		return client.isClosed() && target.isClosed();
	}

	@Override
	public void close() {
		close(client);
		close(target);
	}
}
