package com.bitmovin.player.core.audioquality2;

import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.base.internal.Disposable;

public interface AudioQualitySelector extends Disposable {
    /**
     * One shared Holder instance is exposed to every implementer through this constant.
     */
    Holder HOLDER = Holder.INSTANCE;

    /**
     * Auto audio quality.
     */
    AudioQuality AUTO_QUALITY = new AudioQuality("auto", "auto", 0, null);

    /**
     * Holds its single shared instance.
     */
    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}
    }

    /**
     * Returns a {@link AudioQuality} for currently selected audio quality {@link AudioQuality}.
     */
    AudioQuality getCurrentQuality();
}
