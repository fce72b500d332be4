package unnamed;

public interface ResultCallback {
  void onResult(ChartFragmentBase fragment);
}
