// Stand-in for the ARouter fork: marks the field that the entry point's $$ARouter$$Autowired fills with the plug-in's route initalizer.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface PluginInitalizer {
}
