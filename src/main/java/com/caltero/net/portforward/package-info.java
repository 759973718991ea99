/**
 * Annotates the com.caltero.net.portforward package with NonnullByDefault from com.caltero.util.
 */
@NonnullByDefault
package com.caltero.net.portforward;

import com.caltero.util.NonnullByDefault;
