/*
 * Raw-typed Parcelable.Creator that rebuilds a SpeedoMeterHistory from a Parcel and allocates
 * typed arrays of it when unparceling.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models.SpeedoMeterHistory;

public final class HistoryCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new SpeedoMeterHistory(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new SpeedoMeterHistory[size];
    }
}
