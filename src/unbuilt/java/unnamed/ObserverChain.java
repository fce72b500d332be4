/*
 * A solver node whose type is 2 for a HorizontalRun and 3 otherwise. resolve runs only once: it
 * stores the target value and calls update on each dependency, passing that dependency itself.
 */
package unnamed;

import java.util.ArrayList;

public class ObserverChain extends SolverNode {
    public int depth;

    public ObserverChain(LayoutRun run) {
        super(run);
        if (run instanceof HorizontalRun) {
            type = 2;
            return;
        }
        type = 3;
    }

    @Override
    public final void resolve(int targetDepth) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = targetDepth;
        ArrayList dependencies = this.dependencies;
        int size = dependencies.size();
        for (int i = 0; i < size; i++) {
            NodeDependency dependency = (NodeDependency) dependencies.get(i);
            dependency.update(dependency);
        }
    }
}
