package com.bitmovin.player.core.advertising

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * Makes the ad loaders of each source type: progressive items need no request, IMA items are
 * requested through the IMA SDK.
 */
internal object AdSourceFactory {
    fun createProgressiveAdLoader(): AdStateListener = AdErrorForwarder2()

    fun createImaAdLoader(
        context: Context,
        store: SessionComponent,
        eventEmitter: EventEmitter2,
        configService: ConfigService,
        timeService: TimeShiftPlayback,
        adPlayer: VideoAdPlayer,
        dependencyCreator: PlayerModule,
        adViewGroup: ViewGroup?,
    ): AdServiceImpl = AdServiceImpl(context, store, eventEmitter, configService, timeService, adPlayer, dependencyCreator, adViewGroup)
}
