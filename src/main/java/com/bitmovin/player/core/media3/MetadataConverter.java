package com.bitmovin.player.core.media3;

import c6.e_2;
import c6.f_2;
import c6.i_2;
import c6.m_2;
import c6.n_2;

import com.bitmovin.player.api.metadata.emsg.EventMessage;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.scte.ScteMessage;
import com.bitmovin.player.core.media2.MediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import q6.l_2;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts player-engine metadata (SCTE, emsg, ID3) into the public Metadata types.
 */
public class MetadataConverter {
    private static final Logger log = LoggerFactory.getLogger(MetadataConverter.class);
    /**
     * Matches one comma-terminated attribute, keeping quoted values whole so commas inside quotes
     * do not split them.
     */
    private static final Pattern ATTRIBUTE_PATTERN =
            Pattern.compile("([^,]*=\"[^\"]*\"),|([^,]*),");

    /**
     * The SCTE timestamp is converted from microseconds to seconds.
     */
    public static com.bitmovin.player.api.metadata.Metadata parseScteMetadata(l_2 scteMetadata) {
        List scteMessages = new ArrayList<>();
        List<String> attributes = splitAttributes(scteMetadata.a);
        for (String scteMetadataString : attributes) {
            ScteMessage scteMessage = parseScteMessage(scteMetadataString);
            if (scteMessage == null) {
                continue;
            }

            scteMessages.add(scteMessage);
        }

        return new com.bitmovin.player.api.metadata.Metadata(
                scteMessages,
                MediaUtils.microsToSeconds(scteMetadata.b)
        );
    }

    public static com.bitmovin.player.api.metadata.Metadata parseEventMessages(
            x5.a_2 eventMessages,
            double startTime
    ) {
        List emsgMessages = new ArrayList<>();
        int messageCount = eventMessages.e();
        for (int i = 0; i < messageCount; i++) {
            z5.a_2 eventMessage = (z5.a_2) eventMessages.d(i);
            EventMessage emsgMessage =
                    new EventMessage(
                            eventMessage.a,
                            eventMessage.b,
                            eventMessage.c == -9223372036854775807L ? null : Long.valueOf(eventMessage.c),
                            eventMessage.d,
                            eventMessage.e
                    );
            emsgMessages.add(emsgMessage);
        }
        return new com.bitmovin.player.api.metadata.Metadata(emsgMessages, startTime);
    }

    private static Id3Frame convertId3Frame(i_2 exoPlayerFrame) {
        Id3Frame bitmovinFrame;
        if (exoPlayerFrame instanceof c6.a_2) {
            c6.a_2 apicFrame = (c6.a_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ApicFrame(
                    apicFrame.b,
                    apicFrame.c,
                    apicFrame.d,
                    apicFrame.e
            );
        } else if (exoPlayerFrame instanceof c6.b_2) {
            c6.b_2 binaryFrame = (c6.b_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.BinaryFrame(
                    binaryFrame.a,
                    binaryFrame.b
            );
        } else if (exoPlayerFrame instanceof c6.c_2) {
            c6.c_2 chapterFrame = (c6.c_2) exoPlayerFrame;
            // Chapter sub-frames are converted recursively, so nested chapters keep their tree.
            Id3Frame[] subFrames = new Id3Frame[chapterFrame.b()];
            for (int i = 0; i < chapterFrame.b(); i++) {
                subFrames[i] = convertId3Frame(chapterFrame.a(i));
            }
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ChapterFrame(
                    chapterFrame.b,
                    chapterFrame.c,
                    chapterFrame.d,
                    chapterFrame.e,
                    chapterFrame.f,
                    subFrames
            );
        } else if (exoPlayerFrame instanceof c6.d_2) {
            c6.d_2 chapterTocFrame = (c6.d_2) exoPlayerFrame;
            Id3Frame[] subFrames = new Id3Frame[chapterTocFrame.b()];
            for (int i = 0; i < chapterTocFrame.b(); i++) {
                subFrames[i] = convertId3Frame(chapterTocFrame.a(i));
            }
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ChapterTocFrame(
                    chapterTocFrame.b,
                    chapterTocFrame.c,
                    chapterTocFrame.d,
                    chapterTocFrame.e,
                    subFrames
            );
        } else if (exoPlayerFrame instanceof e_2) {
            e_2 commentFrame = (e_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.CommentFrame(
                    commentFrame.b,
                    commentFrame.c,
                    commentFrame.d
            );
        } else if (exoPlayerFrame instanceof f_2) {
            f_2 geobFrame = (f_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.GeobFrame(
                    geobFrame.b,
                    geobFrame.c,
                    geobFrame.d,
                    geobFrame.e
            );
        } else if (exoPlayerFrame instanceof c6.l_2) {
            c6.l_2 privFrame = (c6.l_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.PrivFrame(
                    privFrame.b,
                    privFrame.c
            );
        } else if (exoPlayerFrame instanceof m_2) {
            m_2 textInformationFrame = (m_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.TextInformationFrame(
                    textInformationFrame.a,
                    textInformationFrame.b,
                    textInformationFrame.c
            );
        } else if (exoPlayerFrame instanceof n_2) {
            n_2 urlLinkFrame = (n_2) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.UrlLinkFrame(
                    urlLinkFrame.a,
                    urlLinkFrame.b,
                    urlLinkFrame.c
            );
        } else {
            log.debug("exoPlayerFrame could not be converted to a bitmovinFrame");
            // Unknown frame types become null and are still added by the caller, keeping list
            // positions aligned with the source.
            bitmovinFrame = null;
        }

        return bitmovinFrame;
    }

    private static ScteMessage parseScteMessage(String scteDocument) {
        if (scteDocument == null) {
            return null;
        }
        // Only the first two parts are used, so a value that itself contains '=' is cut at that
        // sign.
        String[] attribute = scteDocument.split("=");
        String key = attribute[0];
        // An attribute with no '=' keeps its key with a null value.
        String value = attribute.length > 1 ? MediaUtils.trimChar(attribute[1], '\"') : null;
        return new ScteMessage(key, value);
    }

    public static com.bitmovin.player.api.metadata.Metadata parseId3Metadata(
            x5.a_2 exoPlayerId3,
            double startTime
    ) {
        List bitmovinId3Frames = new ArrayList<>();
        for (int i = 0; i < exoPlayerId3.e(); i++) {
            i_2 exoPlayerFrame = (i_2) exoPlayerId3.d(i);
            Id3Frame bitmovinFrame = convertId3Frame(exoPlayerFrame);
            bitmovinId3Frames.add(bitmovinFrame);
        }

        return new com.bitmovin.player.api.metadata.Metadata(
                bitmovinId3Frames,
                startTime
        );
    }

    /**
     * Splits on commas outside quotes; for example a="x,y",b=1 gives a="x,y" and b=1.
     */
    private static List<String> splitAttributes(String metadata) {
        Matcher matcher = ATTRIBUTE_PATTERN.matcher(metadata);
        List<String> attributes = new ArrayList<>();
        int regionStart = -1;

        while (matcher.find()) {
            regionStart = matcher.end();

            String quoted = matcher.group(1);
            if (quoted == null) {
                quoted = matcher.group(2);
            }
            attributes.add(quoted);
        }

        // With no comma at all the list is empty, so a single attribute with no trailing comma is
        // dropped.
        if (regionStart < 0) {
            return attributes;
        }

        // The text after the last comma is the final attribute and is always added, possibly
        // empty.
        String tail = metadata.substring(regionStart);
        attributes.add(tail);
        return attributes;
    }
}
