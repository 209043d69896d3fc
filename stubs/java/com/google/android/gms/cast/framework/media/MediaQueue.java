// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// The receiver's queue as the sender sees it: the items last loaded, with item ids 1, 2, ...
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

public class MediaQueue {
    private final List<MediaQueueItem> items = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    MediaQueue() {
    }

    public int getItemCount() {
        return items.size();
    }

    public MediaQueueItem getItemAtIndex(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * Ids here are just index plus one (1, 2, ... n); the Cast SDK reports the item ids the
     * receiver assigned.
     */
    public int[] getItemIds() {
        int[] ids = new int[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i + 1;
        }
        return ids;
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    void replaceItems(List<MediaQueueItem> newItems) {
        items.clear();
        items.addAll(newItems);
        int[] indexes = new int[items.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = i;
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.mediaQueueChanged();
            callback.itemsUpdatedAtIndexes(indexes);
        }
    }

    public abstract static class Callback {
        public void mediaQueueChanged() {
        }

        public void itemsUpdatedAtIndexes(int[] indexes) {
        }
    }
}
