/*
 * Holds a car park's ID and name along with a list of ParkBean entries, each with an ID, a name
 * and a state string, as one Serializable object graph.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;
import java.util.List;

public class CarPortBean implements Serializable {

    private long CarparkID;
    private String CarparkName;
    /**
     * The getter returns this list directly, and the field stays null until setParkings is called.
     */
    private List<ParkBean> Parkings;

    public List<ParkBean> getParkings() {
        return Parkings;
    }

    public void setParkings(List<ParkBean> parkings) {
        Parkings = parkings;
    }

    public long getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(long carparkID) {
        CarparkID = carparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        CarparkName = carparkName;
    }

    /**
     * ParkBean is a non-static inner class, so each instance keeps a reference to an enclosing
     * CarPortBean. It can only be created through one, as in carPort.new ParkBean().
     */
    public class ParkBean implements Serializable {
        private long ParkID;
        private String ParkName;
        /**
         * Stored as a free string, with no set of allowed values checked here.
         */
        private String State;

        public long getParkID() {
            return ParkID;
        }

        public void setParkID(long parkID) {
            ParkID = parkID;
        }

        public String getParkName() {
            return ParkName;
        }

        public void setParkName(String parkName) {
            ParkName = parkName;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }
    }
}
