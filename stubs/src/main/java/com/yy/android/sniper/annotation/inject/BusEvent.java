// Stand-in for the Sniper framework: marks a bus event handler (its $$EventBinder does the binding).
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface BusEvent {
    /** 0: the app's RxBus, 1: a plug-in bus named by busName. */
    int busType() default 0;

    String busName() default "";
}
