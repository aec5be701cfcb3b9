// Stands in for retrofit2.http.QueryMap under the shrunk name i.s.t.
package i.s;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * retrofit2.http.QueryMap under its shrunk name; i.o reads it when a service method is called.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface t {
}
