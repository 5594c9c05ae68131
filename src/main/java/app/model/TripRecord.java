package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the bundled data.csv; the fifth column is the place name.
 */
public class TripRecord implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TripEntryCreator();

    public String column0;
    public String column1;
    public String column2;
    public String column3;
    public String cityName;
    public String column5;
    public String column6;

    public TripRecord() {
    }

    public TripRecord(Parcel in) {
        column0 = in.readString();
        column1 = in.readString();
        column2 = in.readString();
        column3 = in.readString();
        cityName = in.readString();
        column5 = in.readString();
        column6 = in.readString();
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(column0);
        dest.writeString(column1);
        dest.writeString(column2);
        dest.writeString(column3);
        dest.writeString(cityName);
        dest.writeString(column5);
        dest.writeString(column6);
    }
}
