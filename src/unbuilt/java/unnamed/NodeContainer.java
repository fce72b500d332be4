/*
 * Layout widget that keeps its children in an array, with childCount marking how many slots are in
 * use. collectChildren adds each child to the group's widget list no more than once, then calls
 * lx0.k for every child with the index, statements and group.
 */
package unnamed;

import java.util.ArrayList;

public abstract class NodeContainer extends LayoutWidget {
    public LayoutWidget[] children;
    public int childCount;

    public NodeContainer() {
        // Starts with 4 slots. Slots at childCount and beyond are ignored.
        this.children = new LayoutWidget[4];
        this.childCount = 0;
    }

    public final void collectChildren(int i, WidgetGroup collectedChildren, ArrayList statements) {
        for (int j = 0; j < this.childCount; j++) {
            LayoutWidget child = this.children[j];
            ArrayList list = collectedChildren.widgets;
            // The contains check stops a child from being added twice.
            if (!list.contains(child)) {
                list.add(child);
            }
        }
        for (int j2 = 0; j2 < this.childCount; j2++) {
            lx0.k(this.children[j2], i, statements, collectedChildren);
        }
    }

    public void onReset() {
    }
}
