/*
 * Checks that a string with no colon is refused with IllegalArgumentException.
 */
package com.caltero.net;

import org.junit.Test;

public class NetUtilsTest {

	@Test(expected = IllegalArgumentException.class)
	public void refusesTextWithNoPort() {
		NetUtils.parseInetSocketAddress("localhost");
	}
}
