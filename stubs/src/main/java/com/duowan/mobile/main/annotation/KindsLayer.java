// Stand-in for the Kinds A/B framework: marks an A/B layer (experiment) class.
package com.duowan.mobile.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface KindsLayer {
    String layerId();

    String name() default "";

    int defaultTest() default 0;
}
