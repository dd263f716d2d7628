// Stand-in for the ARouter fork: documents a REST-style uri handled by an api list.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface RestRoute {
    String authority() default "";

    String path() default "";

    String desc() default "";

    String eg() default "";
}
