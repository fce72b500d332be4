/*
 * Declares a message type with a count and six repeated item lists, registering one shared default
 * instance when the class loads.
 */
package unnamed;

public final class CatalogMessage extends GeneratedMessage {
    private static final CatalogMessage DEFAULT_INSTANCE = new CatalogMessage();
    private int bitField0;
    private int count;
    private FieldList primaryItems;
    private FieldList secondaryItems;
    private FieldList tertiaryItems;
    private FieldList quaternaryItems;
    private FieldList quinaryItems;

    private FieldList senaryItems;

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessage argument) {
        // Dispatches on methodId: 3 returns the field layout, 4 a new empty message, 5 a builder
        // over the default, 6 the default itself, 7 a parser; anything else yields null.
        int index = methodId - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index == 5) {
                        return CatalogMessage.DEFAULT_INSTANCE;
                    }
                    if (index != 6) {
                        return null;
                    }
                    return parserFor(CatalogMessage.class);
                }
                return new MessageBuilder(CatalogMessage.DEFAULT_INSTANCE);
            }
            return new CatalogMessage();
        }
        return new MessageInfo(CatalogMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldKind.COUNT_VERIFIER, "", FieldItem.class, "", FieldItemTwo.class, "", FieldItemThree.class, "", FieldItemFour.class, "", FieldItemFive.class, "", FieldItemSix.class});
    }

    /**
     * All six lists start as the same EmptyList.EMPTY, so a fresh message has every list empty.
     */
    public CatalogMessage() {
        this.primaryItems = EmptyList.EMPTY;
        this.secondaryItems = this.primaryItems;
        this.tertiaryItems = this.secondaryItems;
        this.quaternaryItems = this.tertiaryItems;
        this.quinaryItems = this.quaternaryItems;
        this.senaryItems = this.quinaryItems;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static initialisers run in source order,
        // so the registered instance is never null.
        registerDefaultInstance(CatalogMessage.class, CatalogMessage.DEFAULT_INSTANCE);
    }
}
