package com.caltero.net;

import java.net.InetSocketAddress;

public final class NetUtils {

	private NetUtils() {
		// not instantiated
	}

	/**
	 * Parses an authority host:port, the host a name or an IP literal.
	 */
	public static InetSocketAddress parseInetSocketAddress(final String authority) {
		final int colon = authority.lastIndexOf(':');
		if (colon < 0) {
			throw new IllegalArgumentException("no port in " + authority);
		}
		return new InetSocketAddress(authority.substring(0, colon), Integer.parseInt(authority.substring(colon + 1)));
	}
}
