/*
 * Builds a new Pair on each create call from the current results of both sources. The secondary
 * result is cast to Secondary, and the fixed byte 7 is passed through.
 */
package unnamed;

public final class SupplierPair implements PairSupplier {
    public final PrimarySource primarySupplier;
    public final SecondarySource secondarySupplier;

    public SupplierPair(PrimarySource primarySource, SecondarySource secondarySource) {
        this.primarySupplier = primarySource;
        this.secondarySupplier = secondarySource;
    }

    @Override // unnamed.PairSupplier
    public final Pair create() {
        return new Pair(this.primarySupplier.get(), (Secondary) this.secondarySupplier.get(), (byte) 7);
    }
}
