// Stand-in for the app's SDK: marks classes whose Gson adapters are generated at build time (Gson reflects here).
package com.yy.stag.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface UseStag {
}
