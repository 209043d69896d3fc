// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// A queue of items to load on the receiver, starting at one of them.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public final class MediaQueueData {
    private List<MediaQueueItem> items = new ArrayList<>();
    private int startIndex;

    private MediaQueueData() {
    }

    public List<MediaQueueItem> getItems() {
        return items;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public static class Builder {
        private final MediaQueueData data = new MediaQueueData();

        public Builder setItems(List<MediaQueueItem> items) {
            data.items = new ArrayList<>(items);
            return this;
        }

        public Builder setStartIndex(int startIndex) {
            data.startIndex = startIndex;
            return this;
        }

        public MediaQueueData build() {
            return data;
        }
    }
}
