/*
 * Checks that the playlist state built by ConfigStoreFactory takes the preload flag from the
 * player config and has no sources or active source when the playlist config lists nothing.
 */
package com.bitmovin.player.core.graph

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.factory.ConfigStoreFactory
import dagger.internal.InstanceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Providers of the player graph that work alone: the playlist's playback state. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GraphProvidersTest {
    @Test
    fun playlistStateTakesThePreloadSettingAndHasNoActiveSourceForAnEmptyPlaylist() {
        val config = PlayerConfig(adaptationConfig = AdaptationConfig(preload = false))
        // InstanceFactory wraps each config as a ready provider, so the factory gets its inputs
        // without a dependency graph, and get() builds the state from them.
        val state = ConfigStoreFactory.create(InstanceFactory.create(config), InstanceFactory.create(PlaylistConfig(emptyList()))).get()

        assertEquals(emptyList<String>(), state.sourceIds.value)
        assertNull(state.activeSourceId.value)
        assertFalse(state.isPreloadingEnabled.value)
    }
}
