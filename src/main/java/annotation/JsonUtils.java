package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker on a method; carries no values.
 */
@Retention(RetentionPolicy.CLASS)
public @interface JsonUtils {
}
