package unnamed;

/**
 * The screen behind the editable rows of a ChartFragment page: the person's name and gender, and
 * the dialogs that its value cells open. A screen with one person implements the plain forms, a
 * screen with two (who: 1 female, 2 male) the numbered ones.
 */
public interface FragmentHost {
    default String getName() {
        return getName(0);
    }

    default String getName(int who) {
        return getName();
    }

    default String getNameAt(int who) {
        return getName(who);
    }

    default String getGender() {
        return "Unknown";
    }

    default void setName(String name) {
        onNameChanged(0, name);
    }

    default void onNameChanged(int who, String name) {
        setName(name);
    }

    default void setGender(String gender) {
    }

    /** A tap (or, as option 100, a long press) on the value cell of row optionNumber. */
    default void showOptionDialog(int optionNumber, int selectedIndex) {
    }

    /** A tap on the value cell of row field in column who. */
    default void editField(int field, int who) {
    }
}
