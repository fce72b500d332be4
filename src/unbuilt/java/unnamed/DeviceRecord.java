/*
 * Passes name, id, description and settings to RecordBase; one shared RecordFactory is created
 * when the class loads.
 */
package unnamed;

import java.util.UUID;

public final class DeviceRecord extends RecordBase {
    public static final RecordFactory FACTORY;

    static {
        FACTORY = new RecordFactory((byte) 0);
    }

    public DeviceRecord(String name, UUID id, String description, RecordConfig settings) {
        super(name, id, description, settings);
    }
}
