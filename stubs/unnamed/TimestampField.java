// Stand-in for a Cloud Firestore annotation: a date field that a write leaves null gets the commit time (the message bean's name).
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TimestampField {
}
