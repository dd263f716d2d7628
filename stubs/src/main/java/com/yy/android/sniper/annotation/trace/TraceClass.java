// Stand-in for the Sniper framework: marks a class for method tracing (no effect here).
package com.yy.android.sniper.annotation.trace;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface TraceClass {
}
