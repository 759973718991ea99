/**
 * Annotates the com.caltero.io package with NonnullByDefault, imported from com.caltero.util.
 */
@NonnullByDefault
package com.caltero.io;

import com.caltero.util.NonnullByDefault;
