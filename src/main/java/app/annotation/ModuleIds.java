/*
 * Kept at run time on classes, so reflection can read the tab ids a module serves; ids() is an
 * empty array when not given.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The tab ids that a module class serves.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ModuleIds {

    String[] ids() default {};
}
