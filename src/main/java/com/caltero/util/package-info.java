/**
 * Annotates com.caltero.util with NonnullByDefault, which lives in this same package, so no import
 * is needed.
 */
@NonnullByDefault
package com.caltero.util;
