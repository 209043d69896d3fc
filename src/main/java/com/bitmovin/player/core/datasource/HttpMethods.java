/*
 * Converts HTTP method names to integer codes and back by exact, case-sensitive match; an
 * unrecognized name such as "get" or an unknown code such as 7 falls back to GET.
 */
package com.bitmovin.player.core.datasource;

// Method codes: 1 = GET, 2 = POST, 3 = HEAD
final class HttpMethods {

    public static int toMethodCode(String methodName) {
        switch (methodName) {
            case "GET": return 1;
            case "POST": return 2;
            case "HEAD": return 3;
        }
        return 1;
    }

    public static String toMethodName(int methodCode) {
        switch (methodCode) {
            case 1: return "GET";
            case 2: return "POST";
            case 3: return "HEAD";
        }

        return "GET";
    }
}
