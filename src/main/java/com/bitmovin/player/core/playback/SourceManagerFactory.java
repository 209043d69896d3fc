/*
 * Builds SourceManager sessions for dependency injection from thirty providers, one per
 * SourceManager constructor parameter and in the same order. The constructor and create only store
 * the providers, and nothing is asked of them until get. get pulls one value from each provider
 * and passes them to newInstance, which in turn calls the SourceManager constructor. newInstance
 * can also be called on its own with values already in hand, and both paths reach the constructor
 * through the same call. Sharing between sessions is decided by what the providers return, not
 * here.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.audio.TrackIdMapper;
import com.bitmovin.player.core.buffer.BufferLevelProvider;
import com.bitmovin.player.core.cast.CastPlaybackSink;
import com.bitmovin.player.core.daterange.DateRangeMetadataTranslator;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.drm2.DrmService;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.loading.ExoSourceHolder;
import com.bitmovin.player.core.media2.TimelineController;
import com.bitmovin.player.core.metadata.MediaStream;
import com.bitmovin.player.core.quality2.TextTrackListener;
import com.bitmovin.player.core.source.DataSourceFactory;
import com.bitmovin.player.core.thumbnail3.AppSession;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new source manager (a source's session) on each get call. Written for the
 * source graph, as the factories beside it are.
 */
public final class SourceManagerFactory implements Factory<SourceManager> {
    /**
     * Its value goes into SourceManager's first parameter. That is a plain constructor parameter,
     * not a property, so the session neither exposes nor releases it.
     */
    private final Provider<? extends PlayerEngine> exoPlayerProvider;
    /**
     * The store is passed straight through and becomes the session's store override.
     */
    private final Provider<? extends ThumbnailComponent> storeProvider;
    /**
     * May yield null, because the matching Kotlin parameter is nullable; SourceManager then skips
     * the sink on release.
     */
    private final Provider<? extends CastPlaybackSink> castPlaybackSinkProvider;
    /**
     * The first of sixteen providers typed Disposable; SourceManager.release disposes every value
     * they give.
     */
    private final Provider<? extends Disposable> durationProcessorProvider;
    private final Provider<? extends Disposable> sourceControllerProvider;
    /**
     * Its AppSession is both released by the session and handed out as thumbnailProvider.
     */
    private final Provider<? extends AppSession> thumbnailServiceProvider;
    /**
     * The value may be null, since this is the other nullable parameter; the session exposes it as
     * thumbnailTrack.
     */
    private final Provider<? extends TimelineController<MediaStream>> thumbnailTrackProvider;
    /**
     * Its DataSourceFactory becomes the session's mediaTracks override and is not stopped on
     * release.
     */
    private final Provider<? extends DataSourceFactory> mediaTracksProvider;
    private final Provider<? extends Disposable> availableVideoQualityProcessorProvider;
    private final Provider<? extends Disposable> dashEventStreamMetadataTranslatorProvider;
    private final Provider<? extends Disposable> scteMetadataTranslatorProvider;
    /**
     * Typed as DateRangeMetadataTranslator rather than Disposable, so the session stops it with
     * release.
     */
    private final Provider<? extends DateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider;
    private final Provider<? extends Disposable> sourceTimelineListenerProvider;
    /**
     * The DRM service is likewise stopped with release, not dispose.
     */
    private final Provider<? extends DrmService> drmServiceProvider;
    /**
     * Gives an ExoSourceHolder, which the session exposes as its timeline override.
     */
    private final Provider<? extends ExoSourceHolder> timelineProvider;
    /**
     * Like the player engine, its value is a SourceManager constructor parameter and not a
     * property.
     */
    private final Provider<? extends CompositeSequenceableLoaderFactory> compositeLoaderFactoryProvider;
    /**
     * Gives a BufferLevelProvider, which the session exposes unchanged as bufferLevelProvider.
     */
    private final Provider<? extends BufferLevelProvider> bufferLevelProviderProvider;
    private final Provider<? extends Disposable> downloadQualityEmitterProvider;
    /**
     * Gives a TextTrackListener, which the session exposes as trackSelector.
     */
    private final Provider<? extends TextTrackListener> trackSelectorProvider;
    private final Provider<? extends Disposable> sourceTrackObserverProvider;
    private final Provider<? extends Disposable> selectedVideoQualityProcessorProvider;
    private final Provider<? extends Disposable> availableSubtitleTrackProcessorProvider;
    private final Provider<? extends Disposable> selectedSubtitleTrackProcessorProvider;
    private final Provider<? extends Disposable> forcedSubtitleTrackProcessorProvider;
    /**
     * Gives a TrackIdMapper, which the session exposes as its analytics override.
     */
    private final Provider<? extends TrackIdMapper> analyticsProvider;
    private final Provider<? extends Disposable> availableAudioProcessorProvider;
    private final Provider<? extends Disposable> selectedAudioProcessorProvider;
    private final Provider<? extends Disposable> preferredAudioProcessorProvider;
    /**
     * The last Disposable in order; SourceManager.release disposes it after every other service.
     */
    private final Provider<? extends Disposable> audioQualityProcessorProvider;
    /**
     * Last in every argument list; its value becomes the session's metadataStore override.
     */
    private final Provider<? extends SourceEventListener> metadataStoreProvider;

    /**
     * Only stores each provider and calls none of them, so building the factory creates no
     * service. Arguments are matched by position, and sixteen of them share the type Provider<?
     * extends Disposable>. Swapping two of those still compiles and hands one processor's slot to
     * another.
     */
    public SourceManagerFactory(Provider<? extends PlayerEngine> exoPlayerProvider,
            Provider<? extends ThumbnailComponent> storeProvider,
            Provider<? extends CastPlaybackSink> castPlaybackSinkProvider,
            Provider<? extends Disposable> durationProcessorProvider,
            Provider<? extends Disposable> sourceControllerProvider,
            Provider<? extends AppSession> thumbnailServiceProvider,
            Provider<? extends TimelineController<MediaStream>> thumbnailTrackProvider,
            Provider<? extends DataSourceFactory> mediaTracksProvider,
            Provider<? extends Disposable> availableVideoQualityProcessorProvider,
            Provider<? extends Disposable> dashEventStreamMetadataTranslatorProvider,
            Provider<? extends Disposable> scteMetadataTranslatorProvider,
            Provider<? extends DateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider,
            Provider<? extends Disposable> sourceTimelineListenerProvider,
            Provider<? extends DrmService> drmServiceProvider,
            Provider<? extends ExoSourceHolder> timelineProvider,
            Provider<? extends CompositeSequenceableLoaderFactory> compositeLoaderFactoryProvider,
            Provider<? extends BufferLevelProvider> bufferLevelProviderProvider,
            Provider<? extends Disposable> downloadQualityEmitterProvider,
            Provider<? extends TextTrackListener> trackSelectorProvider,
            Provider<? extends Disposable> sourceTrackObserverProvider,
            Provider<? extends Disposable> selectedVideoQualityProcessorProvider,
            Provider<? extends Disposable> availableSubtitleTrackProcessorProvider,
            Provider<? extends Disposable> selectedSubtitleTrackProcessorProvider,
            Provider<? extends Disposable> forcedSubtitleTrackProcessorProvider,
            Provider<? extends TrackIdMapper> analyticsProvider,
            Provider<? extends Disposable> availableAudioProcessorProvider,
            Provider<? extends Disposable> selectedAudioProcessorProvider,
            Provider<? extends Disposable> preferredAudioProcessorProvider,
            Provider<? extends Disposable> audioQualityProcessorProvider,
            Provider<? extends SourceEventListener> metadataStoreProvider) {
        this.exoPlayerProvider = exoPlayerProvider;
        this.storeProvider = storeProvider;
        this.castPlaybackSinkProvider = castPlaybackSinkProvider;
        this.durationProcessorProvider = durationProcessorProvider;
        this.sourceControllerProvider = sourceControllerProvider;
        this.thumbnailServiceProvider = thumbnailServiceProvider;
        this.thumbnailTrackProvider = thumbnailTrackProvider;
        this.mediaTracksProvider = mediaTracksProvider;
        this.availableVideoQualityProcessorProvider = availableVideoQualityProcessorProvider;
        this.dashEventStreamMetadataTranslatorProvider = dashEventStreamMetadataTranslatorProvider;
        this.scteMetadataTranslatorProvider = scteMetadataTranslatorProvider;
        this.dateRangeMetadataTranslatorProvider = dateRangeMetadataTranslatorProvider;
        this.sourceTimelineListenerProvider = sourceTimelineListenerProvider;
        this.drmServiceProvider = drmServiceProvider;
        this.timelineProvider = timelineProvider;
        this.compositeLoaderFactoryProvider = compositeLoaderFactoryProvider;
        this.bufferLevelProviderProvider = bufferLevelProviderProvider;
        this.downloadQualityEmitterProvider = downloadQualityEmitterProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.sourceTrackObserverProvider = sourceTrackObserverProvider;
        this.selectedVideoQualityProcessorProvider = selectedVideoQualityProcessorProvider;
        this.availableSubtitleTrackProcessorProvider = availableSubtitleTrackProcessorProvider;
        this.selectedSubtitleTrackProcessorProvider = selectedSubtitleTrackProcessorProvider;
        this.forcedSubtitleTrackProcessorProvider = forcedSubtitleTrackProcessorProvider;
        this.analyticsProvider = analyticsProvider;
        this.availableAudioProcessorProvider = availableAudioProcessorProvider;
        this.selectedAudioProcessorProvider = selectedAudioProcessorProvider;
        this.preferredAudioProcessorProvider = preferredAudioProcessorProvider;
        this.audioQualityProcessorProvider = audioQualityProcessorProvider;
        // The last assignment. Every field is final, so after the constructor the thirty providers
        // are fixed for the factory's lifetime.
        this.metadataStoreProvider = metadataStoreProvider;
    }

    @Override
    public SourceManager get() {
        // Asks all thirty providers once per call, left to right as Java evaluates arguments, so
        // the player engine is obtained first and the metadata store last. If one throws, the
        // later providers are not asked, no SourceManager is built, and the values already
        // obtained are left as they are. For example, a throw from drmServiceProvider, the
        // fourteenth, leaves providers fifteen to thirty unasked.
        return newInstance(exoPlayerProvider.get(), storeProvider.get(), castPlaybackSinkProvider.get(), durationProcessorProvider.get(), sourceControllerProvider.get(), thumbnailServiceProvider.get(), thumbnailTrackProvider.get(), mediaTracksProvider.get(), availableVideoQualityProcessorProvider.get(), dashEventStreamMetadataTranslatorProvider.get(), scteMetadataTranslatorProvider.get(), dateRangeMetadataTranslatorProvider.get(), sourceTimelineListenerProvider.get(), drmServiceProvider.get(), timelineProvider.get(), compositeLoaderFactoryProvider.get(), bufferLevelProviderProvider.get(), downloadQualityEmitterProvider.get(), trackSelectorProvider.get(), sourceTrackObserverProvider.get(), selectedVideoQualityProcessorProvider.get(), availableSubtitleTrackProcessorProvider.get(), selectedSubtitleTrackProcessorProvider.get(), forcedSubtitleTrackProcessorProvider.get(), analyticsProvider.get(), availableAudioProcessorProvider.get(), selectedAudioProcessorProvider.get(), preferredAudioProcessorProvider.get(), audioQualityProcessorProvider.get(), metadataStoreProvider.get());
    }

    /**
     * The static form of the constructor, taking the same thirty providers in the same order; it
     * calls no provider.
     */
    public static SourceManagerFactory create(Provider<? extends PlayerEngine> exoPlayerProvider,
            Provider<? extends ThumbnailComponent> storeProvider,
            Provider<? extends CastPlaybackSink> castPlaybackSinkProvider,
            Provider<? extends Disposable> durationProcessorProvider,
            Provider<? extends Disposable> sourceControllerProvider,
            Provider<? extends AppSession> thumbnailServiceProvider,
            Provider<? extends TimelineController<MediaStream>> thumbnailTrackProvider,
            Provider<? extends DataSourceFactory> mediaTracksProvider,
            Provider<? extends Disposable> availableVideoQualityProcessorProvider,
            Provider<? extends Disposable> dashEventStreamMetadataTranslatorProvider,
            Provider<? extends Disposable> scteMetadataTranslatorProvider,
            Provider<? extends DateRangeMetadataTranslator> dateRangeMetadataTranslatorProvider,
            Provider<? extends Disposable> sourceTimelineListenerProvider,
            Provider<? extends DrmService> drmServiceProvider,
            Provider<? extends ExoSourceHolder> timelineProvider,
            Provider<? extends CompositeSequenceableLoaderFactory> compositeLoaderFactoryProvider,
            Provider<? extends BufferLevelProvider> bufferLevelProviderProvider,
            Provider<? extends Disposable> downloadQualityEmitterProvider,
            Provider<? extends TextTrackListener> trackSelectorProvider,
            Provider<? extends Disposable> sourceTrackObserverProvider,
            Provider<? extends Disposable> selectedVideoQualityProcessorProvider,
            Provider<? extends Disposable> availableSubtitleTrackProcessorProvider,
            Provider<? extends Disposable> selectedSubtitleTrackProcessorProvider,
            Provider<? extends Disposable> forcedSubtitleTrackProcessorProvider,
            Provider<? extends TrackIdMapper> analyticsProvider,
            Provider<? extends Disposable> availableAudioProcessorProvider,
            Provider<? extends Disposable> selectedAudioProcessorProvider,
            Provider<? extends Disposable> preferredAudioProcessorProvider,
            Provider<? extends Disposable> audioQualityProcessorProvider,
            Provider<? extends SourceEventListener> metadataStoreProvider) {
        return new SourceManagerFactory(exoPlayerProvider, storeProvider, castPlaybackSinkProvider, durationProcessorProvider, sourceControllerProvider, thumbnailServiceProvider, thumbnailTrackProvider, mediaTracksProvider, availableVideoQualityProcessorProvider, dashEventStreamMetadataTranslatorProvider, scteMetadataTranslatorProvider, dateRangeMetadataTranslatorProvider, sourceTimelineListenerProvider, drmServiceProvider, timelineProvider, compositeLoaderFactoryProvider, bufferLevelProviderProvider, downloadQualityEmitterProvider, trackSelectorProvider, sourceTrackObserverProvider, selectedVideoQualityProcessorProvider, availableSubtitleTrackProcessorProvider, selectedSubtitleTrackProcessorProvider, forcedSubtitleTrackProcessorProvider, analyticsProvider, availableAudioProcessorProvider, selectedAudioProcessorProvider, preferredAudioProcessorProvider, audioQualityProcessorProvider, metadataStoreProvider);
    }

    /**
     * Builds a session from values already obtained, without providers; get routes through here,
     * so both paths build alike. Null may be passed for castPlaybackSink and thumbnailTrack, which
     * are nullable in Kotlin. For every other parameter the Kotlin constructor expects a non-null
     * value.
     */
    public static SourceManager newInstance(PlayerEngine exoPlayer,
            ThumbnailComponent store,
            CastPlaybackSink castPlaybackSink,
            Disposable durationProcessor,
            Disposable sourceController,
            AppSession thumbnailService,
            TimelineController<MediaStream> thumbnailTrack,
            DataSourceFactory mediaTracks,
            Disposable availableVideoQualityProcessor,
            Disposable dashEventStreamMetadataTranslator,
            Disposable scteMetadataTranslator,
            DateRangeMetadataTranslator dateRangeMetadataTranslator,
            Disposable sourceTimelineListener,
            DrmService drmService,
            ExoSourceHolder timeline,
            CompositeSequenceableLoaderFactory compositeLoaderFactory,
            BufferLevelProvider bufferLevelProvider,
            Disposable downloadQualityEmitter,
            TextTrackListener trackSelector,
            Disposable sourceTrackObserver,
            Disposable selectedVideoQualityProcessor,
            Disposable availableSubtitleTrackProcessor,
            Disposable selectedSubtitleTrackProcessor,
            Disposable forcedSubtitleTrackProcessor,
            TrackIdMapper analytics,
            Disposable availableAudioProcessor,
            Disposable selectedAudioProcessor,
            Disposable preferredAudioProcessor,
            Disposable audioQualityProcessor,
            SourceEventListener metadataStore) {
        // Passes every argument in the order of the SourceManager constructor. With sixteen
        // Disposable parameters, the compiler catches a type mismatch but not a swap between two
        // of them, so this list, the get list and the constructor have to stay in step.
        return new SourceManager(exoPlayer, store, castPlaybackSink, durationProcessor, sourceController, thumbnailService, thumbnailTrack, mediaTracks, availableVideoQualityProcessor, dashEventStreamMetadataTranslator, scteMetadataTranslator, dateRangeMetadataTranslator, sourceTimelineListener, drmService, timeline, compositeLoaderFactory, bufferLevelProvider, downloadQualityEmitter, trackSelector, sourceTrackObserver, selectedVideoQualityProcessor, availableSubtitleTrackProcessor, selectedSubtitleTrackProcessor, forcedSubtitleTrackProcessor, analytics, availableAudioProcessor, selectedAudioProcessor, preferredAudioProcessor, audioQualityProcessor, metadataStore);
    }
}
