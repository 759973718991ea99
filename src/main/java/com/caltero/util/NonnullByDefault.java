package com.caltero.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a package whose types take and return no null unless they say so.
 */
@Target(ElementType.PACKAGE)
public @interface NonnullByDefault {
}
