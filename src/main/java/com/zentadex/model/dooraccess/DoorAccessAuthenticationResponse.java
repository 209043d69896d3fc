/*
 * Parses a door access authentication reply into an int message code and a list of access readers,
 * each holding only its current pin. The message code falls back to 0 when the key is missing.
 */
package com.zentadex.model.dooraccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoorAccessAuthenticationResponse implements Serializable {

    // part: content (door access) — BluetoothHelper reads the first reader's pin mode
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;

    /**
     * Null when the reply lacks this key and possibly empty, so reading the first reader needs a
     * null check and an isEmpty check first.
     */
    @Expose
    @SerializedName("AccessReaderList")
    private List<AccessReader> accessReaderList;

    public int getMessageCode() {
        return messageCode;
    }

    public List<AccessReader> getAccessReaderList() {
        return accessReaderList;
    }

    public static class AccessReader implements Serializable {
        /**
         * An int that reads 0 when a reader entry omits the key, so an absent value looks the same
         * as a sent 0.
         */
        @Expose
        @SerializedName("CurrentPin")
        private int currentPin;

        public int getCurrentPin() {
            return currentPin;
        }
    }
}
