// Stand-in for the JS-bridge annotations: marks a method that the plug-in's $$Binder exposes to web pages.
package com.duowan.mobile.jsannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface JsMethod {
    String module();

    String methodName();

    String description() default "";
}
