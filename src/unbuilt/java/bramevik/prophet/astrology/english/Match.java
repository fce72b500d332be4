/*
 * Builds compatibility tables for a female and a male birth, computing each person's sun and moon
 * positions and panchanga once in the constructor from their birth time and time zone.
 * GetStarMatchTable turns the two stored moon longitudes into star and sign numbers and scores ten
 * tests, each from 0 to 2. GetDasaMatchTable lists each person's first seven major periods side by
 * side. As a side effect it also fills the two protected text results, so those stay null until it
 * has been called. GetPapaValueTable stacks the tables produced by two Planets objects.
 */
package bramevik.prophet.astrology.english;

import java.util.Calendar;
import java.util.List;

public class Match {

    /**
     * The constructor always overwrites this default with the female birth time passed in.
     */
    private  Calendar ClTimeF = Calendar.getInstance();
    private Calendar ClTimeM;
    private final double TimZoneF, TimZoneM, SunF, SunM;
    /**
     * Arrays returned by Planets.MoonRahuKethu; only element 0, used as the moon longitude in
     * degrees, is read in this class.
     */
    double[] MoonM, MoonF;
    String[][] PanF, PanM;
    /**
     * Text verdicts of the form "Good.& " or "Bad.&" followed by detail lines; null until
     * GetDasaMatchTable has run.
     */
    protected String EqualDasaResult=null, DasaSanthiResult=null;

    
    /**
     * Argument order is female zone, female time, male zone, male time; PanF and PanM are derived
     * from the sun and moon computed just before them, so these steps must stay in this order.
     */
    public Match(double timeZoneF, Calendar clTimeF, double TimZoneM, Calendar ClTimeM) {
        this.TimZoneF = timeZoneF;
        this.ClTimeF = clTimeF;
        this.TimZoneM = TimZoneM;
        this.ClTimeM = ClTimeM;
        SunF = Planets.Sun(this.ClTimeF, this.TimZoneF);
        this.MoonF = Planets.MoonRahuKethu(this.ClTimeF, this.TimZoneF);
        SunM = Planets.Sun(this.ClTimeM, this.TimZoneM);
        this.MoonM = Planets.MoonRahuKethu(this.ClTimeM, this.TimZoneM);
        this.PanF = Planets.GetPanchanga(this.SunF, this.MoonF[0], this.ClTimeF, false);
        this.PanM = Planets.GetPanchanga(this.SunM, this.MoonM[0], this.ClTimeM, false);
        this.EqualDasaResult=null;
                this.DasaSanthiResult=null;
    }

    //-------------------------- Dasa match begins --------------

    public String[][] GetDasaMatchTable(double MoonLongF, double MoonLongM, int English, int Tamil, boolean units) {
        int DateToDays;
        // Today as a day number, in the same units as the period start and end days, so it can be
        // compared with them directly.
        DateToDays = General.DateToDays(Calendar.getInstance());

        // Row 0 holds the headers and rows 1 onward hold seven periods plus one blank marker row
        // for the current period, filling rows 1 to 8 when exactly one period contains today.
        String[][] Output = new String[10][2];

        // The balance comes from the moon longitude arguments, not from the MoonF and MoonM
        // fields.
        structure.BalanceDasa Balance1 = General.GetBalanceDasaPeriod(MoonLongF);
        structure.BalanceDasa Balance2 = General.GetBalanceDasaPeriod(MoonLongM);

        List<structure.DasaPeriod> c1;
        List<structure.DasaPeriod> c2;

        // The fourth argument goes to the female list and the fifth to the male list.
        c1 = Planets.MahaDasaList(Balance1, English);
        c2 = Planets.MahaDasaList(Balance2, Tamil);

        Output[0][0] = "Female";
        Output[0][1] = "Male";

        int I=0;
        for (int J = 0; J < 7; J++) {
            
            int DasaDate1 = c1.get(J).getStartDay();
            int DateStr = c1.get(J).getEndDay();
            if (DateToDays > DasaDate1 && DateToDays < DateStr) {
                Output[1 + I][0] = " ";
                I += 1;
            }
            // With units true each entry stays on one line as "name.start...end"; otherwise a line
            // break is put before the "..." and the end date.
            if (units)
                Output[1 + I][0] = c1.get(J).getDasaName() + "." + General.DaysToDateString(c1.get(J).getStartDay()) + "..." + General.DaysToDateString(c1.get(J).getEndDay());
            else
                Output[1 + I][0] = c1.get(J).getDasaName() + "." + General.DaysToDateString(c1.get(J).getStartDay()) + "\n..." + General.DaysToDateString(c1.get(J).getEndDay());
            I++;
        }

        int J=0;
        for (I = 0; I < 7; I++) {

            int DasaDate1 = c2.get(I).getStartDay();
            int DateStr = c2.get(I).getEndDay();
            if (DateToDays > DasaDate1 && DateToDays < DateStr) {
                Output[1 + J][1] = " ";
                J += 1;
            }
            if (units)
                Output[1 + J][1] = c2.get(I).getDasaName() + "." + General.DaysToDateString(c2.get(I).getStartDay()) + "..." + General.DaysToDateString(c2.get(I).getEndDay());
            else
                Output[1 + J][1] = c2.get(I).getDasaName() + "." + General.DaysToDateString(c2.get(I).getStartDay()) + "\n..." + General.DaysToDateString(c2.get(I).getEndDay());
            J += 1;
        }
        // These two results are derived from the same period lists, which is why they are stored
        // in fields rather than returned.
        this.EqualDasaResult = GetEqualDasaMatch(c1, c2);
        this.DasaSanthiResult = GetDasaSanthiMatch(c1, c2);
        return Output;
    }

    /**
     * Reports where both people run the same major period at overlapping times, considering only
     * female periods that have not ended before today.
     */
    private static String GetEqualDasaMatch(List<structure.DasaPeriod> c1, List<structure.DasaPeriod> c2) {
        int DateToDays;
        DateToDays = General.DateToDays(Calendar.getInstance());
        String Output = "Good.& ";

        for (int I = 0; I < 7; I++) {
            if (c1.get(I).getEndDay() >= DateToDays) {
                for (int J = 0; J < 7; J++) {
                    if (c1.get(I).getDasaNo() == c2.get(J).getDasaNo()) {
                        // Example: a female period spanning days 1000 to 3000 and a male period of
                        // the same number starting on day 2500 are reported as overlapping from
                        // 2500 to 3000.
                        if (c2.get(J).getStartDay() >= c1.get(I).getStartDay() && c2.get(J).getStartDay() <= c1.get(I).getEndDay()) {
                            // Only the first overlap replaces the "Good" verdict; afterwards
                            // Output no longer equals the initial text, so later hits just append
                            // lines.
                            if (Output.equals("Good.& ")) {
                                Output = "Bad.&";
                            }
                            Output = Output + c2.get(J).getDasaName() + ": " + General.DaysToDateString(c2.get(J).getStartDay()) + "..." + General.DaysToDateString(c1.get(I).getEndDay()) + "\n";
                        } else if (c2.get(J).getEndDay() >= c1.get(I).getStartDay() && c2.get(J).getEndDay() <= c1.get(I).getEndDay()) {

                            if (Output.equals("Good.& ")) {
                                Output = "Bad.&";
                            }
                            Output = Output + c2.get(J).getDasaName() + ": " + General.DaysToDateString(c1.get(I).getStartDay()) + "..." + General.DaysToDateString(c2.get(J).getEndDay()) + "\n";

                        }
                    }
                }
            }
        }

        return Output;
    }

    /**
     * Flags pairs of unfinished periods, one from each person, whose start days lie fewer than 180
     * days apart; for example, starts on day 1000 and day 1150 give a gap of 150 and are reported.
     */
    private static String GetDasaSanthiMatch(List<structure.DasaPeriod> c1, List<structure.DasaPeriod> c2) {
        int DateToDays;
        String Output = "Good.& ";
        DateToDays = General.DateToDays(Calendar.getInstance());

        for (int I = 0; I < 7; I++) {
            if (c1.get(I).getEndDay() >= DateToDays) {
                for (int J = 0; J < 7; J++) {
                    if (c2.get(J).getEndDay() >= DateToDays) {
                        if (Math.abs(c2.get(J).getStartDay() - c1.get(I).getStartDay()) < 180) {
                            if (Output.equals("Good.& ")) {
                                Output = "Bad.&";
                            }
                            Output = Output + c1.get(I).getDasaName() + " : " + General.DaysToDateString(c1.get(I).getStartDay()) + "..." + c2.get(J).getDasaName() + " : " + General.DaysToDateString(c2.get(J).getStartDay()) + "\n";
                        }
                    }
                }
            }
        }
        return Output;
    }

    //---------------- --- Papa values begins - --------------------
    public String[][] GetPapaValueTable(Planets p1, Planets p2, structure.PapaExceptions exp, boolean units) {

        String[][] Output = new String[10][8];
        String[][] Output1, Output2;

        Output1 = p1.GetPapaValueTable(exp, units);
        Output2 = p2.GetPapaValueTable(exp, units);

        // Copies row references, not row contents, so each source table must have at least five
        // rows, and the label writes below also change rows of the arrays returned by p1 and p2.
        System.arraycopy(Output1, 0, Output, 0, 5);
        System.arraycopy(Output2, 0, Output, 5, 5);
        Output[0][0] = "Female";
        Output[5][0] = "Male";
        return Output;
    }

    //------------------- .Papa Values Ends--------------

    //-------------------------- Star Matches -------------------
    public String[][] GetStarMatchTable(structure.FinalResultStar s) {
        final String[] r121Names = {"Poor", "Average", "Good", "Excellent"};
        int MoonLongF, MoonLongM;
        String[] StrRasi, StrRasLord, StrVasya, StrGana, StrYoni, StrDina, StrMahendra, StrSthree, StrRejju, StrVedha;
        // Each star spans 40/3 degrees, so this gives a star index from 0 to 26; for example, 100
        // degrees gives 300 / 40 = 7.5, truncated to 7. The lookup tables have 27 entries, so the
        // longitude must be at least 0 and below 360.
        MoonLongF = (int) (MoonF[0] * 3 / 40);
        MoonLongM = (int) (MoonM[0] * 3 / 40);
        // Sign number from 1 to 12 for 30-degree signs; 100 degrees gives 3 + 1 = 4.
        int L1 = (int) (MoonF[0] / 30) + 1;
        int L2 = (int) (MoonM[0] / 30) + 1;

        StrVedha = new String[3];
        StrVedha[0] = "10.Vedhe Match";
        StrRejju = new String[3];
        StrRejju[0] = "9.Reju Match";
        StrSthree = new String[3];
        StrSthree[0] = "8.Sthree Deergham Match ";
        StrMahendra = new String[3];
        StrMahendra[0] = "7.Mahendhram Match";
        StrDina = new String[3];
        StrDina[0] = "6.Dinam Match ";
        StrYoni = new String[3];
        StrYoni[0] = "5.Yoni Match";
        StrGana = new String[3];
        StrGana[0] = "4.Ganam Match";
        StrVasya = new String[3];
        StrVasya[0] = "3.Vasyam Match";
        StrRasLord = new String[3];
        StrRasLord[0] = "2.Rasadhipan Match";
        StrRasi = new String[3];
        StrRasi[0] = "1.Rasi Match";
        int I, S2 = 0;

        String[][] Output = new String[11][3];

        float Result;
        int R12;
        R12 = GetRasiPorutham(L1, L2);
        // Every test returns 0, 1 or 2, shown as a score of 0, 0.5 or 1 and named Poor, Average or
        // Good; "Excellent" is used only for the total.
        Result = (float) R12 / 2f;
        StrRasi[1] = Float.toString(Result);
        S2 += R12;
        StrRasi[2] = r121Names[R12];
        Output[0] = StrRasi;

        R12 = RasiAdhipaPorutham(GetKingPlanetofRasi(L1), GetKingPlanetofRasi(L2));
        Result = (float) R12 / 2f;
        StrRasLord[1] = Float.toString(Result);
        S2 += R12;
        StrRasLord[2] = r121Names[R12];
        Output[1] = StrRasLord;

        I = 2;
        R12 = VasyaPorutham(L1, L2);
        Result = (float) R12 / 2f;
        StrVasya[1] = Float.toString(Result);
        S2 += R12;
        StrVasya[2] = r121Names[R12];
        Output[I] = StrVasya;
        I += 1;

        R12 = GanaPorutham(GetGanam(MoonLongF), GetGanam(MoonLongM));
        Result = (float) R12 / 2f;
        StrGana[1] = Float.toString(Result);
        S2 += R12;
        StrGana[2] = r121Names[R12];
        Output[I] = StrGana;
        I += 1;

        R12 = YoniPorutham(GetYoni(MoonLongF), GetYoni(MoonLongM));
        Result = (float) R12 / 2f;
        StrYoni[1] = Float.toString(Result);
        S2 += R12;
        StrYoni[2] = r121Names[R12];
        Output[I] = StrYoni;
        I += 1;

        // The last two arguments are the quarter of the star, 1 to 4, taken from the fractional
        // part; 7.5 gives (int)(4 × 0.5) + 1 = 3.
        R12 = DhinaPorutham(MoonLongF, MoonLongM, (int) (4 * fract((double) MoonF[0] * 3 / 40)) + 1, (int) (4 * fract((double) MoonM[0] * 3 / 40)) + 1);
        Result = (float) R12 / 2f;
        StrDina[1] = Float.toString(Result);
        S2 += R12;
        StrDina[2] = r121Names[R12];
        Output[I] = StrDina;
        I += 1;

        R12 = MahendhraPorutham(MoonLongF, MoonLongM);
        Result = (float) R12 / 2f;
        StrMahendra[1] = Float.toString(Result);
        S2 += R12;
        StrMahendra[2] = r121Names[R12];
        Output[I] = StrMahendra;
        I += 1;

        R12 = SthreeDheerghaPorutham(MoonLongF, MoonLongM);
        Result = (float) R12 / 2f;
        StrSthree[1] = Float.toString(Result);
        S2 += R12;
        StrSthree[2] = r121Names[R12];
        Output[I] = StrSthree;
        I += 1;

        R12 = RejjuPorutham(MoonLongF, MoonLongM);
        Result = (float) R12 / 2f;
        StrRejju[1] = Float.toString(Result);
        S2 += R12;
        StrRejju[2] = r121Names[R12];
        Output[I] = StrRejju;
        I += 1;

        R12 = VedhaPorutham(MoonLongF, MoonLongM);
        Result = (float) R12 / 2f;
        S2 += R12;
        StrVedha[1] = Float.toString(Result);
        StrVedha[2] = r121Names[R12];
        Output[I] = StrVedha;

        String Out = r121Names[3];
        // The total of ten half-scores ranges from 0 to 10; for example, S2 = 11 gives 5.5, which
        // falls in the Good band (at least 5 and below 7).
        float R123 = (float) S2 / 2f;
        if (R123 < 4) {
            Out = r121Names[0];
        } else if (R123 < 5) {
            Out = r121Names[1];
        } else if (R123 < 7) {
            Out = r121Names[2];
        }
        // A new array is needed because the previous StrVedha array is already stored in Output[9]
        // as the tenth test row.
        StrVedha = new String[3];
        StrVedha[0] = "Star match value total ";
        StrVedha[1] = Float.toString(R123);
        StrVedha[2] = Out;
        Output[10] = StrVedha;
        // Also copies the summary into the caller's result object, so the caller gets it without
        // parsing the table.
        s.StrRemark=StrVedha[0];
        s.StrResult=Out;
        s.floatMarks=R123;
        return Output;
    }

    //-----------------------------gen the Start Matches ---------
    //    index 0 to 26 = Asvini,Barani krutigai ... Revathy
    private int GetGanam(int V) {
        // Returns group 0, 1 or 2 for the star index; an index outside 0 to 26 throws
        // ArrayIndexOutOfBoundsException.
        int[] Co1 = {2, 1, 0, 1, 2, 1, 2, 2, 0, 0, 1, 1, 2, 0, 2, 0, 2, 0, 0, 1, 1, 2, 0, 0, 1, 1, 2};
        return Co1[V];
    }

    private int GetYoni(int V) {
        // Returns 0 or 1 for each star, consumed only by YoniPorutham.
        int[] Co1 = {1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0};
        return Co1[V];
    }

    private int RejjuPorutham(int V1, int V2) {
        // Codes whose tens digits differ are at least 9 apart, so an absolute difference of 0
        // means the same code and 1 means the same tens digit with a different units digit.
        final int[] Rejju = {10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30, 31, 21, 11, 10, 20, 30};
        int Result;
        // Example: index 0 (code 10) and index 1 (code 20) differ by 10 and score 2; index 2 (code
        // 30) and index 3 (code 31) differ by 1 and score 1; index 1 (code 20) and index 4 (code
        // 21) score 0.
        Result = Rejju[V2] - Rejju[V1];
        if (Result < 0) {
            Result *= -1;
        }
        if (Result > 1) {
            // village
            return 2;
        } else if (Result == 1) // Two Villege
        {
            // Only the male star's code decides this case.
            if ((Rejju[V2] == 20) || (Rejju[V2] == 21)) {
                return 0;
            } else
                return 1;
        } else {
            // Bad Match. one Village
            return 0;
        }
    }

    private int VedhaPorutham(int V1, int V2) {
        // Holds the partner star for each index, and it is symmetric (index 0 maps to 17 and 17
        // maps back to 0). Index 4 maps to 13, 13 to 22 and 22 to 4, so the branches below add the
        // reverse direction for these three stars.
        final int[] Vedha = {17, 16, 15, 14, 13, 21, 20, 19, 18, 26, 25, 24, 23, 22, 3, 2, 1, 0, 8, 7, 6, 5, 4, 12, 11, 10, 9};
        int Result;
        Result = Vedha[V1];
        if (Result == V2) {
            return 0;
        } else
            // stars 4, 13 and 22 are in vedha with each other
            if (V1 == 4) {
                if ((V2 == 13) || (V2 == 22)) {
                    return 0;
                } else {
                    return 2;
                }
            }
            else if (V1 == 13) {
                if ((V2 == 4) || (V2 == 22)) {
                    return 0;
                } else {
                    return 2;
                }
            }
            else if (V1 == 22) {
                if ((V2 == 4) || (V2 == 13)) {
                    return 0;
                } else {
                    return 2;
                }
            } else {
                return 2;
            }
    }

    private int DhinaPorutham(int v1, int v2, int P11, int P12) {
        int Result;
        int S2;
        // The +1 terms cancel, so this is the male star index minus the female one; a difference
        // of 0 or less is moved up by 28, so identical stars give 28.
        Result = ((v2 + 1) - (v1 + 1));

        if (Result <= 0) {
            Result = (Result + 28);
        }
        S2 = 0;
// check P2 >= P1 and when P1 =4 =  P2 = 3              
// loss S2 = 0
        if ((Result == 3) || (Result == 5) || (Result == 7)) {
            S2 = 0;
        } else
            switch (Result) {
                case 12:
                    S2 = 2;
                    if (P12 == 1) {
                        S2 = 0;
                    }
                    break;
                case 14:
                    S2 = 2;
                    if (P12 == 4) {
                        S2 = 0;
                    }
                    break;
                case 16:
                    S2 = 2;
                    if (P12 == 3) {
                        S2 = 0;
                    }
                    break;
                case 21:
                    S2 = 2;
                    if (P12 == 1) {
                        S2 = 0;
                    }
                    break;
                case 23:
                    S2 = 2;
                    if (P12 == 4) {
                        S2 = 0;
                    }
                    break;
                case 25:
                    S2 = 2;
                    if (P12 == 3) {
                        S2 = 0;
                    }
                    break;
                default:
                    S2 = 2;
                    break;
            }
        // Second check at quarter resolution: each star has four quarters, so quarter positions
        // are compared across 108 steps. The same star and quarter gives 0, which wraps to 108 and
        // forces 0. P11 is read only here.
        Result = (((v2 + 1) * 4 + P12) - ((v1 + 1) * 4 + P11));
        if (Result <= 0) {
            Result += 108;
        }
        if ((Result == 88) || (Result == 108)) {
            S2 = 0;
        }
        return S2;
    }

    /**
     * ganam1 is the female group and ganam2 the male group. Unequal pairs earn points only when
     * the female group is 1: male group 2 gives 2 and male group 0 gives 1.
     */
    private int GanaPorutham(int ganam1, int ganam2) {
        int S1;
        if (ganam1 == ganam2) {
            S1 = 2;
            return S1;
        }
        if ((ganam2 == 2) && (ganam1 == 1)) {
            //add2points
            S1 = 2;
        } else
            // Bad  match. Killing ness
            if ((ganam2 == 0) && (ganam1 == 1)) {
                // add 1 points
                S1 = 1;
            } else
                // zero points
                // Zero match
                S1 = 0;
        return S1;
    }

    /**
     * Maps sign 1 to 12 to a lord code from 1 to 7, with several signs sharing a code; any other
     * input gives 0.
     */
    private int GetKingPlanetofRasi(int L) {
        int king;
        switch (L) {
            case 1, 8 -> king = 3;
            case 2, 7 -> king = 6;
            case 3, 6 -> king = 4;
            case 4 -> king = 2;
            case 5 -> king = 1;
            case 9, 12 -> king = 5;
            case 10, 11 -> king = 7;
            default -> king = 0;
        }
        return king;
    }

    private int GetRasiPorutham(int v1, int v2) {
        int S1, Result;
        // Inclusive count from the female sign to the male sign, kept in 1 to 12; for example,
        // female 10 and male 3 gives -6 + 12 = 6, which scores 0.
        Result = (v2 - v1) + 1;
        if (Result < 1) {
            Result += 12;
        }
        if (Result == 1) {
            S1 = 2;
            return S1;
        }
        if (Result == 4)
        {
            // Half Match
            S1 = 1;
        } else
            switch (Result) {
                case 7:
                    S1 = 2;
                    break;
                case 8:
                    S1 = 1;
                    break;
                case 9:
                    S1 = 2;
                    break;
                case 10:
                    S1 = 2;
                    break;
                case 11:
                    S1 = 2;
                    break;
                case 12:
                    S1 = 2;
                    break;
                default:
                    S1 = 0;
                    break;
            }
        return S1;
    }

    private int MahendhraPorutham(int v1, int v2) {
// D Minus S           
        int S1, Result;

        // Inclusive count from the female star to the male star; for example, female 3 and male 9
        // gives 7, which scores 2. Counts of 0 or less are lifted by 28.
        Result = (v2 - v1) + 1;
        S1 = 0;
        if (Result <= 0) {
            Result = (Result + 28);
        }
        switch (Result) {
            case 4 ->
                S1 = 2;
            case 7 ->
                S1 = 2;
            case 10 ->
                S1 = 2;
            case 13 ->
                S1 = 2;
            case 16 ->
                S1 = 2;
            case 19 ->
                S1 = 2;
            case 25 ->
                S1 = 2;
        }
        return S1;
    }

    private int RasiAdhipaPorutham(int L1, int L2) {
        // L1, L2 are rasi lords as given by GetKingPlanetofRasi
        int S1;
        S1 = 0;

        // The same lord scores 2 before any table is consulted; otherwise the score comes from the
        // female lord's row, and unlisted pairs, including lord 0, keep 0.
        if (L1 == L2) {
            S1 = 2;
        } else
            if (L1 == 1) // Simmam
            {
                switch (L2) {
                    case 2, 3, 5 -> S1 = 2;
                    case 4 -> S1 = 1;
                }
            } else
                if (L1 == 2) {
                    if (L2 == 1) {
                        S1 = 2;
                    } else if (L2 == 3) {
                        S1 = 1;
                    } else {

                        switch (L2) {
                            case 4 -> S1 = 2;
                            case 5, 6, 7 -> S1 = 1;
                        }
                    }
                } else
                if (L1 == 3) {
                    switch (L2) {
                        case 1, 2 -> S1 = 2;
                        case 5 -> S1 = 2;
                        case 6, 7 -> S1 = 1;
                    }
                } else
                if (L1 == 4) {

                    switch (L2) {
                        case 1 -> S1 = 2;
                        case 3, 5 -> S1 = 1;
                        case 6 -> S1 = 2;
                        case 7 -> S1 = 1;
                    }
                } else
                if (L1 == 5) {

                    switch (L2) {
                        case 1, 2, 3 -> S1 = 2;
                        case 7 -> S1 = 1;
                    }
                } else
                if (L1 == 6) {
                    switch (L2) {
                        case 3 -> S1 = 1;
                        case 4, 7 -> S1 = 2;
                        case 5 -> S1 = 1;
                    }
                } else
                if (L1 == 7) {
                    switch (L2) {
                        case 4, 6 -> S1 = 2;
                        case 5 -> S1 = 1;
                    }
                }
        return S1;
    }

    private int SthreeDheerghaPorutham(int v1, int v2) {
        int Result;

        // For example, female star 20 and male star 5 gives -14 + 28 = 14, which scores 2.
        Result = (v2 - v1) + 1;
        if (Result <= 0) {
            Result += 28;
        }
// 1 to 7: bad, 8 to 13: medium, above 13: good
        if (Result > 13) {
            return 2;
        } else {
            if (Result < 8) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    private int VasyaPorutham(int V1, int V2) {
        int S1;
        S1 = 0;

        // Only 0 or 2 is ever returned. The pairs are directional: female sign 1 with male sign 5
        // scores 2, but female sign 5 with male sign 1 scores 0.
        switch (V1) {
            case 1 -> {
                if ((V2 == 5) || (V2 == 8)) {
                    S1 = 2;
                }
            }
            case 2 -> {
                if ((V2 == 4) || (V2 == 7)) {
                    S1 = 2;
                }
            }
            case 3 -> {
                if (V2 == 6) {
                    S1 = 2;
                }
            }
            case 4 -> {
                if ((V2 == 9) || (V2 == 8)) {
                    S1 = 2;
                }
            }
            case 5 -> {
                if (V2 == 7) {
                    S1 = 2;
                }
            }
            case 6 -> {
                if ((V2 == 3) || (V2 == 12)) {
                    S1 = 2;
                }
            }
            case 7 -> {
                if ((V2 == 6) || (V2 == 10)) {
                    S1 = 2;
                }
            }
            case 8 -> {
                if (V2 == 4) {
                    S1 = 2;
                }
            }
            case 9 -> {
                if (V2 == 12) {
                    S1 = 2;
                }
            }
            case 10 -> {
                if ((V2 == 11) || (V2 == 1)) {
                    S1 = 2;
                }
            }
            case 11 -> {
                if (V2 == 1) {
                    S1 = 2;
                }
            }
            case 12 -> {
                if (V2 == 10) {
                    S1 = 2;
                }
            }
        }
        return S1;
    }
    
    private static double fract(double x) {

        // The cast truncates toward zero, so a negative x gives a fraction of 0 or below; the
        // callers pass non-negative values for longitudes from 0 upward.
        return x - (long)x;
    }
    /**
     * Uses the 0 or 1 values from GetYoni: female 0 with male 1 scores 2, both 0 scores 1, and
     * anything else scores 0.
     */
    private static int YoniPorutham(int yoni1, int yoni2) {
        if ((yoni1 == 0) && (yoni2 == 1)) {
            return 2;
        } else if ((yoni1 == 0) && (yoni2 == 0)) {
            return 1;
        } else {
            return 0;
        }
    }
}
