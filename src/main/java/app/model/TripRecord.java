/*
 * Seven-string record that can be passed between components as a Parcelable: the Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, and
 * TripRecordCreator is the factory Android uses to rebuild it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the bundled data.csv; the fifth column is the place name.
 */
public class TripRecord implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TripRecordCreator();

    public String speedCamera;
    public String redLightCamera;
    public String dualCamera;
    public String section;
    public String cityName;
    public String other;
    public String total;

    public TripRecord() {
    }

    /**
     * Reads must follow the same order as writeToParcel; swapping two lines here silently moves
     * values between fields.
     */
    public TripRecord(Parcel in) {
        speedCamera = in.readString();
        redLightCamera = in.readString();
        dualCamera = in.readString();
        section = in.readString();
        cityName = in.readString();
        other = in.readString();
        total = in.readString();
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(speedCamera);
        dest.writeString(redLightCamera);
        dest.writeString(dualCamera);
        dest.writeString(section);
        dest.writeString(cityName);
        dest.writeString(other);
        dest.writeString(total);
    }
}
