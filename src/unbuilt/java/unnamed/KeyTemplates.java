/*
 * Static registrations for the Tink AES-GCM key type: a primitive binding between the GCM source
 * and target types, a key manager entry for the AesGcmKey type URL, a raw template source, a
 * parameters serializer and an output prefix byte.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final PrimitiveBinding keyRegistry;
    public static final KeyManagerEntry aesGcmTemplate;
    public static final KeyTemplateSource rawTemplate;
    public static final TaggedHandler parametersSerializer;
    public static final byte outputPrefix;

    static {
        PrimitiveBinding binding = new PrimitiveBinding(GcmSourceType.class, GcmTargetType.class, new PrimitiveFactory((byte) 10));
        keyRegistry = binding;
        int token = GcmProtoKey.INIT_TOKEN;
        GeneratedBase.ensureRegistered(GcmProtoKey.class);
        aesGcmTemplate = new KeyManagerEntry(3, GcmTargetType.class, "type.googleapis.com/google.crypto.tink.AesGcmKey");
        rawTemplate = new KeyTemplateSource();
        parametersSerializer = new TaggedHandler((byte) 9);
        outputPrefix = 2;
    }
}
