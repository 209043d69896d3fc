/*
 * Queries one NTP server over UDP per requestSync call and keeps the latest estimate. A 48-byte
 * client request carries the local send time in its transmit field; the reply's originate, receive
 * and transmit timestamps are decoded to milliseconds and combined with the locally measured round
 * trip to estimate the server's time when the reply arrived. That estimate and the elapsedRealtime
 * tick of arrival are stored together, so a caller can subtract them to map ticks to server time.
 * A failed request returns false and leaves the stored values as they were.
 */
package com.bitmovin.player.core.timer;

import android.os.SystemClock;
import android.util.Log;

import com.bitmovin.player.base.internal.util.EnvironmentUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class NtpClient {
    private static final String TAG;
    /**
     * Estimated server time, in ms since 1970, when the last reply arrived; 0 until the first
     * success, which SynchronizationManager treats as not yet synced.
     */
    private long timeOffset;
    /**
     * elapsedRealtime tick at which that reply arrived; only meaningful together with timeOffset.
     */
    private long lastResponseTime;
    private long roundTripDelay;

    static {
        TAG = "d";
    }

    /**
     * Reads four bytes big-endian as an unsigned 32-bit value; e.g. bytes 0x80 0x00 0x00 0x01 give
     * 2147483649.
     */
    private long readTimestamp(byte[] buffer, int offset) {
        int byte0 = buffer[offset];
        int byte1 = buffer[offset + 1];
        int byte2 = buffer[offset + 2];
        int byte3 = buffer[offset + 3];
        // bytes are signed, so each one is turned into its unsigned value
        return ((long) ((byte0 & 128) == 128 ? (byte0 & 127) + 128 : byte0) << 24)
                + ((long) ((byte1 & 128) == 128 ? (byte1 & 127) + 128 : byte1) << 16)
                + ((long) ((byte2 & 128) == 128 ? (byte2 & 127) + 128 : byte2) << 8)
                + ((byte3 & 128) == 128 ? (byte3 & 127) + 128 : byte3);
    }

    /**
     * Writes seconds since 1900 in four big-endian bytes, then the millisecond remainder scaled to
     * a 32-bit fraction in three bytes, with a random fourth byte; e.g. 1500 ms gives a fraction
     * of 500 * 2^32 / 1000 = 0x80000000.
     */
    private void writeTimestamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000L;
        // NTP counts seconds from 1900, Java from 1970
        long ntpSeconds = seconds + 2208988800L;
        // The index and offset bookkeeping writes eight consecutive bytes, offset to offset + 7.
        int index = offset + 1;
        buffer[offset] = (byte) (ntpSeconds >> 24);
        offset = index + 1;
        buffer[index] = (byte) (ntpSeconds >> 16);
        int next = offset + 1;
        buffer[offset] = (byte) (ntpSeconds >> 8);
        offset = next + 1;
        buffer[next] = (byte) (ntpSeconds >> 0);
        long fraction = (timeMs - 1000L * seconds) * 4294967296L / 1000L;
        next = offset + 1;
        buffer[offset] = (byte) (fraction >> 24);
        offset = next + 1;
        buffer[next] = (byte) (fraction >> 16);
        buffer[offset] = (byte) (fraction >> 8);
        buffer[offset + 1] = (byte) (Math.random() * 255.0);
    }

    /**
     * Undoes writeTimestamp: seconds shifted back to the 1970 epoch in ms, plus fraction * 1000 /
     * 2^32, so 0x80000000 adds 500 ms.
     */
    private long readNtpTime(byte[] buffer, int offset) {
        long seconds = this.readTimestamp(buffer, offset);
        long fraction = this.readTimestamp(buffer, offset + 4);
        return (seconds - 2208988800L) * 1000L + fraction * 1000L / 4294967296L;
    }

    public long getTimeOffset() {
        return this.timeOffset;
    }

    public boolean requestSync(String host, int timeoutMs) {
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            datagramSocket.setSoTimeout(timeoutMs);
            InetAddress inetAddress = InetAddress.getByName(host);
            // The request is all zero apart from the mode byte and the transmit field, and the
            // reply is read back into the same buffer.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, inetAddress, 123);
            // client mode, NTP version 3
            buffer[0] = 27;
            long requestTime = System.currentTimeMillis();
            // The round trip is measured on elapsedRealtime, which keeps counting steadily when
            // the wall clock is changed mid-request.
            long requestTicks = SystemClock.elapsedRealtime();
            // Offset 40 is the transmit field; the server echoes it in the originate field at 24,
            // so originateTime comes back close to requestTime.
            this.writeTimestamp(buffer, 40, requestTime);
            datagramSocket.send(request);
            datagramSocket.receive(new DatagramPacket(buffer, buffer.length));
            long responseTicks = SystemClock.elapsedRealtime();
            long roundTrip = responseTicks - requestTicks;
            long responseTime = requestTime + roundTrip;
            long originateTime = this.readNtpTime(buffer, 24);
            long receiveTime = this.readNtpTime(buffer, 32);
            long transmitTime = this.readNtpTime(buffer, 40);
            // Local wall time at arrival plus half the two clock differences. E.g. requestTime
            // 1000, round trip 100, receive 1550, transmit 1560: (550 + 460) / 2 = 505, so
            // timeOffset is 1605.
            this.timeOffset = responseTime + ((receiveTime - originateTime + (transmitTime - responseTime)) / 2L);
            this.lastResponseTime = responseTicks;
            // Round trip minus the time the server held the request; 90 ms in the example above.
            this.roundTripDelay = roundTrip - (transmitTime - receiveTime);
            return true;
        } catch (Exception exception) {
            if (EnvironmentUtil.isDebug()) {
                Log.d(TAG, "request time failed: " + exception);
            }
            return false;
        } finally {
            // The socket is closed whether the request succeeded or not.
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
    }

    public long getLastResponseTime() {
        return this.lastResponseTime;
    }
}
