// Stand-in for the config-center annotations: marks a config data class and names its config-center entry.
package com.example.configcenterannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BssConfig {
    String name();

    String bssCode();
}
