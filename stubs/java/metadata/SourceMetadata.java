// Stand-in for the video analytics collector library that the player's analytics plugin binds to;
// it is the maker's own and no registry here serves it. It sends nothing anywhere.
// What a source is, for analytics: its title and video id. Two are equal when both match; the
// default one (no title, no id) means no metadata was given.
package metadata;

import java.util.Objects;

public final class SourceMetadata {
    private final String title;
    private final String videoId;

    public SourceMetadata() {
        this(null, null);
    }

    public SourceMetadata(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceMetadata)) {
            return false;
        }
        SourceMetadata that = (SourceMetadata) other;
        return Objects.equals(title, that.title) && Objects.equals(videoId, that.videoId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, videoId);
    }
}
