/*
 * Accepts clients on the from address until the server socket closes, and opens a new socket to
 * the to address for each client. Each pair is wrapped in a Connection held in a concurrent queue,
 * and finished connections are pruned on every accept. close shuts the server first, so the loop
 * ends, and then closes every connection still held.
 */
package com.caltero.net.portforward;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Accepts connections on one address and forwards each to another.
 */
final class Listener implements Runnable {

	private static final Log log = LogFactory.getLog(Listener.class);

	private final Collection<Cleanable> connections = new ConcurrentLinkedQueue<>();

	private final ServerSocket server;

	private final InetSocketAddress to;

	Listener(final InetSocketAddress from, final InetSocketAddress to) throws IOException {
		this.server = new ServerSocket(from.getPort(), 0, from.getAddress());
		this.to = to;
	}

	@Override
	public void run() {
		while (!server.isClosed()) {
			final Socket client;
			try {
				client = server.accept();
			} catch (final IOException e) {
				// Once close has shut the server, accept throws; only a failure on a still-open
				// server is logged as an error.
				if (!server.isClosed()) {
					log.error(e.getMessage(), e);
				}
				return;
			}
			connections.removeIf(Cleanable::isCompleted);
			try {
				connections.add(new Connection(client, new Socket(to.getAddress(), to.getPort())));
			} catch (final IOException e) {
				log.error("cannot reach " + to, e);
				// The target could not be reached, so the client is closed rather than left open
				// with nothing on the other side.
				Connection.close(client);
			}
		}
	}

	public void close() {
		Connection.close(server);
		connections.forEach(Cleanable::close);
	}
}
