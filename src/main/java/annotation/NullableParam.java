package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter that may be null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface NullableParam {
}
