/*
 * Delivers a list of strings to the implementer through onResult.
 */
package app.adapter;

import java.util.List;

public interface ResultCallback {
    void onResult(List<String> results);
}
