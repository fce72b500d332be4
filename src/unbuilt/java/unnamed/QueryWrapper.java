package unnamed;

/**
 * Holds a query definition and delegates equality and hashing to it, so query must not be null for
 * equals and hashCode.
 */
public final class QueryWrapper extends QueryHolder {
    public final QueryDefinition query;

    public QueryWrapper(QueryDefinition query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QueryWrapper)) return false;

        QueryWrapper wrapper = (QueryWrapper) o;

        return query.equals(wrapper.query);
    }

    @Override
    public final int hashCode() {
        return query.hashCode();
    }

    @Override
    public final String toString() {
        return "QueryWrapper(query=" + this.query + ")";
    }
}
