package unnamed;

/**
 * AstroChart.checkKujaDosh: whether Mars gives the dosh, the house it holds from the lagna (0
 * when that house does not count) and the sentence that says why.
 */
public final class KujaDoshResult {
    public boolean hasDosh;
    public int house;
    public String description;
}
