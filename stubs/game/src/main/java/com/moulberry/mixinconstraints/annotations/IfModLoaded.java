// Stand-in for MixinConstraints' @IfModLoaded: the mixin applies only while the mod is loaded.
package com.moulberry.mixinconstraints.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IfModLoaded {
    String value();
}
