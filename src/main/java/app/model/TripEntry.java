/*
 * Plain holder for one trip row, with an id, speed limit text and destination, as in the trip
 * table.
 */
package app.model;

public class TripEntry {

    public int tripId;
    public String speedLimit;
    public String destination;

    public TripEntry() {
    }

    public TripEntry(int tripId, String speedLimit, String destination) {
        this.tripId = tripId;
        this.speedLimit = speedLimit;
        this.destination = destination;
    }

}
