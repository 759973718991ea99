/*
 * Package-private contract for an object that reports whether it is completed and can be closed.
 */
package com.caltero.net.portforward;

interface Cleanable {

	public boolean isCompleted();

	public void close();

}
