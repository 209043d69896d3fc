// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// A track (text, audio, video) of a media item.
package com.google.android.gms.cast;

import java.util.List;

public final class MediaTrack {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int SUBTYPE_UNKNOWN = -1;
    public static final int SUBTYPE_NONE = 0;
    public static final int SUBTYPE_SUBTITLES = 1;
    public static final int SUBTYPE_CAPTIONS = 2;

    private final long id;
    private final int type;
    private int subtype = SUBTYPE_NONE;
    private String name;
    private String contentId;
    private String contentType;
    private String language;
    private List<String> roles;

    private MediaTrack(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getName() {
        return name;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getRoles() {
        return roles;
    }

    public static class Builder {
        private final MediaTrack track;

        /**
         * Accepts any type here; the Cast SDK's builder throws IllegalArgumentException for a
         * track type it does not know.
         */
        public Builder(long id, int type) {
            track = new MediaTrack(id, type);
        }

        public Builder setSubtype(int subtype) {
            track.subtype = subtype;
            return this;
        }

        public Builder setName(String name) {
            track.name = name;
            return this;
        }

        public Builder setContentId(String contentId) {
            track.contentId = contentId;
            return this;
        }

        public Builder setContentType(String contentType) {
            track.contentType = contentType;
            return this;
        }

        public Builder setLanguage(String language) {
            track.language = language;
            return this;
        }

        public Builder setRoles(List<String> roles) {
            track.roles = roles;
            return this;
        }

        public MediaTrack build() {
            return track;
        }
    }
}
