package unnamed;

/** The result of an activity started for a result: its code. */
public final class ResultData {
    public final int resultCode;

    public ResultData(int resultCode) {
        this.resultCode = resultCode;
    }
}
