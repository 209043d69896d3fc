/*
 * Converts ExoPlayer metadata and SCTE tags into the player API's Metadata objects.
 * parseScteMetadata splits the tag value into comma-separated attributes with splitAttributes,
 * turns each one into a key/value ScteMessage with parseScteMessage, and stamps the result with
 * the tag's own time in seconds. parseEmsg copies each event message field by field.
 * parseID3Metadata maps each ID3 frame to its API counterpart through convertId3Frame, which
 * recurses into chapter frames. The ExoPlayer-based parsers take their start time from the caller
 * rather than from the data.
 */
package com.bitmovin.player.core.media3;

import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;

import com.bitmovin.player.api.metadata.emsg.EventMessage;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.scte.ScteMessage;
import com.bitmovin.player.core.media2.MediaUtils;
import com.bitmovin.player.core.metadata.ScteTag;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetadataConverter {
    private static final Logger log = LoggerFactory.getLogger(MetadataConverter.class);
    /**
     * Each match is one attribute followed by its comma. The first alternative takes key="quoted
     * value", whose quotes may hold commas, and the second takes any run without commas. For
     * ID=1,CUE="a,b" plus the appended comma, the first alternative fails on ID=1 because no quote
     * follows its '=', so the second yields ID=1; the first then yields CUE="a,b" whole.
     */
    private static final Pattern ATTRIBUTE_PATTERN =
            Pattern.compile("([^,]*=\"[^\"]*\"),|([^,]*),");

    /**
     * Messages keep the order their attributes have in the tag value. Any attribute for which
     * parseScteMessage returns null is left out.
     */
    public static com.bitmovin.player.api.metadata.Metadata parseScteMetadata(ScteTag scteMetadata) {
        List scteMessages = new ArrayList<>();
        List<String> attributes = splitAttributes(scteMetadata.getValue());
        for (String scteMetadataString : attributes) {
            ScteMessage scteMessage = parseScteMessage(scteMetadataString);
            if (scteMessage == null) {
                continue;
            }

            scteMessages.add(scteMessage);
        }

        // The tag's time, converted by MediaUtils.microsToSeconds, becomes the start time here.
        // The other two parsers take their start time as an argument instead.
        return new com.bitmovin.player.api.metadata.Metadata(
                scteMessages,
                MediaUtils.microsToSeconds(scteMetadata.getTimeUs())
        );
    }

    /**
     * Copies each entry in order, and startTime passes through unchanged.
     */
    public static com.bitmovin.player.api.metadata.Metadata parseEmsg(
            com.google.android.exoplayer2.metadata.Metadata eventMessages,
            double startTime
    ) {
        List emsgMessages = new ArrayList<>();
        int messageCount = eventMessages.length();
        for (int i = 0; i < messageCount; i++) {
            // Every entry must be an ExoPlayer EventMessage, or this cast throws
            // ClassCastException.
            com.google.android.exoplayer2.metadata.emsg.EventMessage eventMessage = (com.google.android.exoplayer2.metadata.emsg.EventMessage) eventMessages.get(i);
            // A duration equal to the fixed value -9223372036854775807 is passed on as null; any
            // other duration is boxed as a Long.
            EventMessage emsgMessage =
                    new EventMessage(
                            eventMessage.schemeIdUri,
                            eventMessage.value,
                            eventMessage.durationMs == -9223372036854775807L ? null : Long.valueOf(eventMessage.durationMs),
                            eventMessage.id,
                            eventMessage.messageData
                    );
            emsgMessages.add(emsgMessage);
        }
        return new com.bitmovin.player.api.metadata.Metadata(emsgMessages, startTime);
    }

    /**
     * Tests the frame against each known ExoPlayer ID3 frame class in turn and copies its fields
     * into the matching API frame. A frame of any other class is logged at debug level and yields
     * null.
     */
    private static Id3Frame convertId3Frame(com.google.android.exoplayer2.metadata.id3.Id3Frame exoPlayerFrame) {
        Id3Frame bitmovinFrame;
        if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.ApicFrame) {
            com.google.android.exoplayer2.metadata.id3.ApicFrame apicFrame = (com.google.android.exoplayer2.metadata.id3.ApicFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ApicFrame(
                    apicFrame.mimeType,
                    apicFrame.description,
                    apicFrame.pictureType,
                    apicFrame.pictureData
            );
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.BinaryFrame) {
            com.google.android.exoplayer2.metadata.id3.BinaryFrame binaryFrame = (com.google.android.exoplayer2.metadata.id3.BinaryFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.BinaryFrame(
                    binaryFrame.id,
                    binaryFrame.data
            );
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.ChapterFrame) {
            com.google.android.exoplayer2.metadata.id3.ChapterFrame chapterFrame = (com.google.android.exoplayer2.metadata.id3.ChapterFrame) exoPlayerFrame;
            // Sub-frames are converted recursively into an array of the same length and order, so
            // an unrecognized sub-frame leaves a null slot.
            Id3Frame[] subFrames = new Id3Frame[chapterFrame.getSubFrameCount()];
            for (int i = 0; i < chapterFrame.getSubFrameCount(); i++) {
                subFrames[i] = convertId3Frame(chapterFrame.getSubFrame(i));
            }
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ChapterFrame(
                    chapterFrame.chapterId,
                    chapterFrame.startTimeMs,
                    chapterFrame.endTimeMs,
                    chapterFrame.startOffset,
                    chapterFrame.endOffset,
                    subFrames
            );
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.ChapterTocFrame) {
            com.google.android.exoplayer2.metadata.id3.ChapterTocFrame chapterTocFrame = (com.google.android.exoplayer2.metadata.id3.ChapterTocFrame) exoPlayerFrame;
            // Table-of-contents sub-frames are converted recursively in the same way, and the
            // children IDs are copied as given.
            Id3Frame[] subFrames = new Id3Frame[chapterTocFrame.getSubFrameCount()];
            for (int i = 0; i < chapterTocFrame.getSubFrameCount(); i++) {
                subFrames[i] = convertId3Frame(chapterTocFrame.getSubFrame(i));
            }
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ChapterTocFrame(
                    chapterTocFrame.elementId,
                    chapterTocFrame.isRoot,
                    chapterTocFrame.isOrdered,
                    chapterTocFrame.children,
                    subFrames
            );
        } else if (exoPlayerFrame instanceof CommentFrame) {
            CommentFrame commentFrame = (CommentFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.CommentFrame(
                    commentFrame.language,
                    commentFrame.description,
                    commentFrame.text
            );
        } else if (exoPlayerFrame instanceof GeobFrame) {
            GeobFrame geobFrame = (GeobFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.GeobFrame(
                    geobFrame.mimeType,
                    geobFrame.filename,
                    geobFrame.description,
                    geobFrame.data
            );
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.PrivFrame) {
            com.google.android.exoplayer2.metadata.id3.PrivFrame privFrame = (com.google.android.exoplayer2.metadata.id3.PrivFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.PrivFrame(
                    privFrame.owner,
                    privFrame.privateData
            );
        } else if (exoPlayerFrame instanceof TextInformationFrame) {
            TextInformationFrame textInformationFrame = (TextInformationFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.TextInformationFrame(
                    textInformationFrame.id,
                    textInformationFrame.description,
                    textInformationFrame.value
            );
        } else if (exoPlayerFrame instanceof UrlLinkFrame) {
            UrlLinkFrame urlLinkFrame = (UrlLinkFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.UrlLinkFrame(
                    urlLinkFrame.id,
                    urlLinkFrame.description,
                    urlLinkFrame.url
            );
        } else {
            log.debug("exoPlayerFrame could not be converted to a bitmovinFrame");
            bitmovinFrame = null;
        }

        return bitmovinFrame;
    }

    /**
     * For ID=1 the key is ID and the value is 1. An attribute with no '=' becomes a message whose
     * value is null, and a null string yields no message. The value is passed through
     * MediaUtils.trimChar with the double quote, which is the character that surrounds quoted
     * values such as "a,b".
     */
    private static ScteMessage parseScteMessage(String scteDocument) {
        if (scteDocument == null) {
            return null;
        }
        // Only the first '=' separates key and value, so a value that itself contains '=' stays
        // whole.
        String[] attribute = scteDocument.split("=", 2);
        String key = attribute[0];
        String value = attribute.length > 1 ? MediaUtils.trimChar(attribute[1], '\"') : null;
        return new ScteMessage(key, value);
    }

    /**
     * Converts each frame in order, and startTime passes through unchanged.
     */
    public static com.bitmovin.player.api.metadata.Metadata parseID3Metadata(
            com.google.android.exoplayer2.metadata.Metadata exoPlayerId3,
            double startTime
    ) {
        List bitmovinId3Frames = new ArrayList<>();
        for (int i = 0; i < exoPlayerId3.length(); i++) {
            // Every entry must be an ExoPlayer Id3Frame, or this cast throws.
            com.google.android.exoplayer2.metadata.id3.Id3Frame exoPlayerFrame = (com.google.android.exoplayer2.metadata.id3.Id3Frame) exoPlayerId3.get(i);
            Id3Frame bitmovinFrame = convertId3Frame(exoPlayerFrame);
            // A null returned by convertId3Frame is still added, so the list has as many entries
            // as the input, in the same positions.
            bitmovinId3Frames.add(bitmovinFrame);
        }

        return new com.bitmovin.player.api.metadata.Metadata(
                bitmovinId3Frames,
                startTime
        );
    }

    /**
     * Returns the attributes in the order they appear, each without its trailing comma. Runs
     * between two consecutive commas come back as empty strings, so a,,b gives a, an empty string,
     * and b.
     */
    private static List<String> splitAttributes(String metadata) {
        // A comma after the last attribute ends it like the others, so a text with no comma is
        // one attribute.
        Matcher matcher = ATTRIBUTE_PATTERN.matcher(metadata + ",");
        List<String> attributes = new ArrayList<>();

        while (matcher.find()) {
            // Exactly one group is set per match: group 1 when the quoted alternative matched,
            // group 2 otherwise.
            String quoted = matcher.group(1);
            if (quoted == null) {
                quoted = matcher.group(2);
            }
            attributes.add(quoted);
        }
        return attributes;
    }
}
