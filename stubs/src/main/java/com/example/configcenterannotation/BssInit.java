// Stand-in for the config-center annotations: marks the plug-in entry point whose $ConfigCenter$Initialization registers the entries.
package com.example.configcenterannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BssInit {
}
