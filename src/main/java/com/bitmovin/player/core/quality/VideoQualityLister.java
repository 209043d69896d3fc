package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

import e7.u_2;

import i6.e1_2;

import java.util.List;

public interface VideoQualityLister {
    /**
     * Maps one track group to its video qualities using the mapped track info.
     */
    List<VideoQuality> listQualities(e1_2 trackGroup, u_2.a_2 mappedTrackInfo);
}
