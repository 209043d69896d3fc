/*
 * Session component that also exposes a SourceStore through getSourceState.
 */
package com.bitmovin.player.core.di;

public interface ThumbnailComponent extends SessionComponent {
    SourceStore getSourceState();
}
