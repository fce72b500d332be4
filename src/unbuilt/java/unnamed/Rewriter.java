package unnamed;

/**
 * Declares four node operations: create, attach a value, replace an operand and merge two key
 * holders.
 */
public interface Rewriter {
	Node createNode(Context2 context, int index);

	void attach(Node node, KeyHolder holder, Object value);

	KeyHolder replaceOperand(Node node, Object operand, int index, KeyHolder holder);

	KeyHolder mergeNodes(Node node, KeyHolder first, KeyHolder second);
}
