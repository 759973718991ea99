/*
 * Runs Forwarder.main on a background thread between a free port and a loopback echo server. Both
 * clients write before the echo server accepts anyone, so the test passes only if both are
 * forwarded at once and each gets its own byte back.
 */
package com.caltero.net.portforward;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Executors;

import org.junit.Test;

public class ForwarderTest {

	@Test(timeout = 10000)
	public void forwardsClientsAtOnceBothWays() throws Exception {
		final ServerSocket target = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		final int from;
		// Binding port 0 and closing the socket at once gives a port that is most likely free for
		// the forwarder to bind.
		try (ServerSocket free = new ServerSocket(0)) {
			from = free.getLocalPort();
		}
		Executors.newSingleThreadExecutor().submit(() -> {
			Forwarder.main(new String[] { "127.0.0.1:" + from, "127.0.0.1:" + target.getLocalPort() });
			return null;
		});
		Socket a = null;
		// Retries every 50 ms until the forwarder is listening; the 10 s timeout bounds the wait.
		while (a == null) {
			try {
				a = new Socket("127.0.0.1", from);
			} catch (final ConnectException e) {
				Thread.sleep(50);
			}
		}
		final Socket b = new Socket("127.0.0.1", from);
		a.getOutputStream().write('a');
		b.getOutputStream().write('b');
		for (int i = 0; i < 2; i++) {
			final Socket echo = target.accept();
			echo.getOutputStream().write(echo.getInputStream().read());
		}
		assertEquals('a', a.getInputStream().read());
		assertEquals('b', b.getInputStream().read());
	}
}
