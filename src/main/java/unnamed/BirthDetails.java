package unnamed;

/**
 * The choices of the marriage-report form (export_match): both names, the sections to write, the
 * licensee line and colour or black and white.
 */
public final class BirthDetails {
    public String fmName = "";
    public String mlName = "";
    public boolean faceMatch;
    public boolean starMatch;
    public boolean papaMatch;
    public boolean dasaMatch;
    public boolean finalMatch;
    public String licencedTo = "";
    public boolean colour;
}
