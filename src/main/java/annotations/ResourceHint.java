/*
 * Declares a source-only marker for annotation types, carrying an optional boolean flag and an int
 * list, both empty by default.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.ANNOTATION_TYPE})
public @interface ResourceHint {

    boolean flag() default false;

    int[] value() default {};
}
