// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// Why the receiver could not load or play an item.
package com.google.android.gms.cast;

public class MediaError {
    private final String type;
    private final String reason;
    private final Integer detailedErrorCode;

    public MediaError(String type, String reason, Integer detailedErrorCode) {
        this.type = type;
        this.reason = reason;
        this.detailedErrorCode = detailedErrorCode;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Integer getDetailedErrorCode() {
        return detailedErrorCode;
    }
}
