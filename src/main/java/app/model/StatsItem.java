package app.model;

/**
 * One row of res/raw/data.csv, as StatsAdapter shows it.
 */
public class StatsItem {

    public String country;
    public String total;
    public String section;
    public String redLightCamera;
    public String dualCamera;
    public String other;
    public String speedCamera;

}
