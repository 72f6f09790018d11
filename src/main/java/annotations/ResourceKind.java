/*
 * Declares a member-less marker annotation that the compiler discards after compilation.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResourceKind {
}
