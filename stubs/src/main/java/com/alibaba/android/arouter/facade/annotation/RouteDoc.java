// Stand-in for the ARouter fork: documents a route.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds three doc strings, each empty unless given.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouteDoc {
    String desc() default "";

    String minVer() default "";

    String eg() default "";
}
