/*
 * Mutable record of one HTTP request: type, request URL and start time are fixed at construction
 * with the request marked active, then bytes, end time, response code and response URL are filled
 * in as the transfer proceeds.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.network.HttpRequestType;

public class HttpRequestInfo {
    private boolean active;
    private long bytesTransferred;
    private long endTimeMs;
    private int responseCode;
    private String responseUrl;
    private String requestUrl;
    private long startTimeMs;
    private HttpRequestType type;

    public HttpRequestInfo(HttpRequestType type, String requestUrl, long startTimeMs) {
        this.type = type;
        this.requestUrl = requestUrl;
        this.startTimeMs = startTimeMs;
        this.active = true;
    }

    public void addBytesTransferred(int bytesTransferred) {
        // Adds to a running long total, so many int-sized chunks can be summed without overflowing
        // the count.
        this.bytesTransferred += bytesTransferred;
    }

    public long getBytesTransferred() {
        return this.bytesTransferred;
    }

    public long getDurationMs() {
        // Meaningful only after setEndTimeMs; before that the end time is 0 and the result is
        // minus the start time. Example: start 1000, end 1250 gives 250.
        return this.endTimeMs - this.startTimeMs;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public String getResponseUrl() {
        return this.responseUrl;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public HttpRequestType getType() {
        return this.type;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }
}
