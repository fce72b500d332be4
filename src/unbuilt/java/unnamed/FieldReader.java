/*
 * Reads one numbered field from a CodedReader into a target object and returns an int.
 */
package unnamed;

import java.io.IOException;

public interface FieldReader {
    int readField(CodedReader reader, int number, Object target, int arg) throws IOException;
}
