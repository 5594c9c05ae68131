/*
 * Carries one drive record as a Parcelable so it can travel inside an Intent. writeToParcel writes
 * the int id and then the twelve strings one after another, and the Parcel constructor reads them
 * back in exactly that order. A Parcel holds no field names, so the two lists must change
 * together; a field added to only one of them would shift every later value into the wrong field.
 */
package com.melnovio.camera.traffic.alert.trap.radar.detector.map.Models;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.HistoryCreator;

/**
 * One row of the history table: the id and the twelve text columns, in table order.
 */
public class SpeedoMeterHistory implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel, so
     * it must stay public, static and named exactly so.
     */
    public static final Parcelable.Creator CREATOR = new HistoryCreator();

    public int id;
    public String startTime;
    public String startDate;
    public String endTime;
    public String endDate;
    /**
     * Distances, times, speeds and coordinates are all kept as text, and any parsing is left to
     * whoever reads them.
     */
    public String distance;
    public String timeToDrive;
    public String maxSpeed;
    public String avgSpeed;
    public String startLat;
    public String startLng;
    public String endLat;
    public String endLng;

    public SpeedoMeterHistory(int id, String startTime, String startDate, String endTime, String endDate,
                              String distance, String timeToDrive, String maxSpeed, String avgSpeed,
                              String startLat, String startLng, String endLat, String endLng) {
        this.id = id;
        this.startTime = startTime;
        this.startDate = startDate;
        this.endTime = endTime;
        this.endDate = endDate;
        this.distance = distance;
        this.timeToDrive = timeToDrive;
        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
    }

    public SpeedoMeterHistory(Parcel in) {
        id = in.readInt();
        startTime = in.readString();
        startDate = in.readString();
        endTime = in.readString();
        endDate = in.readString();
        distance = in.readString();
        timeToDrive = in.readString();
        maxSpeed = in.readString();
        avgSpeed = in.readString();
        startLat = in.readString();
        startLng = in.readString();
        endLat = in.readString();
        endLng = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(startTime);
        dest.writeString(startDate);
        dest.writeString(endTime);
        dest.writeString(endDate);
        dest.writeString(distance);
        dest.writeString(timeToDrive);
        dest.writeString(maxSpeed);
        dest.writeString(avgSpeed);
        dest.writeString(startLat);
        dest.writeString(startLng);
        dest.writeString(endLat);
        dest.writeString(endLng);
    }
}
