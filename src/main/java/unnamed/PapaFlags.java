package unnamed;

/**
 * The papa exceptions chosen in the settings: a malefic that is exalted (ucham), debilitated
 * (neecha), in moolatrikona or its own sign, aspected by Jupiter, combust (mowddyam) or
 * retrograde (retardation) counts no papa when its flag is set.
 */
public final class PapaFlags {
    public boolean ucham;
    public boolean neecha;
    public boolean moolaThrikona;
    public boolean swaShetram;
    public boolean jupiterAspect;
    public boolean mowddyam;
    public boolean retardation;
}
