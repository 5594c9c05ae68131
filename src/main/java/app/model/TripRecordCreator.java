/*
 * Raw-typed Parcelable.Creator whose newArray allocates a TripRecord array of the requested size
 * when unparceling lists.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds TripRecord instances from a Parcel.
 */
public final class TripRecordCreator
        implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new TripRecord(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new TripRecord[size];
    }

}
