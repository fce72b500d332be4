/*
 * Outcomes of a comparison, with TYPE_MISMATCH for values whose types cannot be compared.
 */
package unnamed;

public enum CompareResult {
    LESS_THAN,
    EQUAL,
    GREATER_THAN,
    TYPE_MISMATCH,
}
