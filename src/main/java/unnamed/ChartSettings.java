package unnamed;

/**
 * Report settings of the Ephemeris PDF (filled from the export dialog by SpinnerDialogPopup) and
 * of the Rasi Turn PDF (filled by RasiTurnActivity2).
 */
public final class ChartSettings {
    public int kind;

    // Ephemeris report: file name, the sections to include, page size and colour
    public String name;
    public boolean astroTime;
    public boolean astroDay;
    public boolean plntPos;
    public boolean rasi;
    public boolean ephemeris;
    public boolean prasanaSpudas;
    public boolean kalahora;
    public boolean dethDefects;
    public boolean muhoortha;
    public boolean pageA4;
    public boolean colour;
    public String licencedTo;

    // Rasi Turn report: the place and one flag per body, Ascendant to Kethu
    public String place;
    public boolean showAscendant;
    public boolean showQualityRow;
    public boolean showMoon;
    public boolean showMars;
    public boolean showMercury;
    public boolean showJupiter;
    public boolean showVenus;
    public boolean showSaturn;
    public boolean showSecondComponentRow;
    public boolean showKethu;

    public ChartSettings() {
    }

    public ChartSettings(int kind) {
        this.kind = kind;
    }
}
