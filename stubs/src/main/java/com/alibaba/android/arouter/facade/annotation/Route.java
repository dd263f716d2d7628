// Stand-in for the ARouter fork: marks a routed page or service (the route table in com.alibaba.android.arouter.routes lists them).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
    String path();

    String name() default "";

    int extras() default Integer.MIN_VALUE;
}
