package com.caltero.net.portforward;

import com.caltero.net.NetUtils;

/**
 * This class executes a Forwarder which forwards a port (from) to another
 * authority (to).
 */
public final class Forwarder {

	private Forwarder() {
		// not instantiated
	}

	/**
	 * The main method. The first two command line arguments are parsed as the
	 * address to listen on (from) and the address to forward to (to).
	 *
	 * @param args
	 *            the command line arguments
	 *
	 * @throws Exception
	 *             an unexpected error occurs
	 */
	public static void main(final String[] args) throws Exception {
		// args[0] is the listen address, args[1] the target. Fewer than two arguments throws
		// ArrayIndexOutOfBoundsException; extras are ignored.
		final Listener listener = new Listener(NetUtils.parseInetSocketAddress(args[0]),
				NetUtils.parseInetSocketAddress(args[1]));
		listener.run();
		// Reached only after run returns.
		listener.close();
	}
}
