/*
 * Declares a message with a kind and a details value, registered with its default instance at
 * class load.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessage {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private int bitField0;
    private int kind;
    private DetailsValue details;

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessage argument) {
        // methodId 3 returns the field layout, 4 a new message, 5 a builder, 6 the default, 7 a
        // parser, and any other id null.
        int index = methodId - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index == 5) {
                        return ProfileMessage.DEFAULT_INSTANCE;
                    }
                    if (index != 6) {
                        return null;
                    }
                    return parserFor(ProfileMessage.class);
                }
                return new MessageBuilder(ProfileMessage.DEFAULT_INSTANCE);
            }
            return new ProfileMessage();
        }
        return new MessageInfo(ProfileMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldKind.KIND_VERIFIER});
    }

    static {
        // Follows the DEFAULT_INSTANCE assignment, so registration sees a built instance.
        registerDefaultInstance(ProfileMessage.class, ProfileMessage.DEFAULT_INSTANCE);
    }
}
