/*
 * Builds IMA companion ad slots from player companion containers and emits an ad manifest load
 * event after attaching a fresh break config to an ad item.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.CompanionAdContainer
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object CompanionAdHelper {
    @JvmStatic
    private val serviceLazy = lazy { LoggerFactory.getLogger(AdServiceImpl::class.java) }

    /**
     * Keeps input order, one slot per container; an empty list yields no slots.
     */
    fun createCompanionSlots(companions: List<CompanionAdContainer>): List<CompanionAdSlot> =
        companions.map { companion ->
            ImaSdkFactory.getInstance().createCompanionAdSlot().apply {
                setContainer(companion.viewGroup)
                setSize(companion.width, companion.height)
            }
        }

    /**
     * The logger is created on first use and reused afterwards.
     */
    private fun lookupAdService(): Logger = serviceLazy.value

    val adService: Logger
        get() = lookupAdService()

    fun dispatchManifestLoad(adItem: AdItemState, ads: EventEmitter2) {
        // Replacing the config first means the emitted event carries this new
        // ImaAdBreakConfigImpl, not any earlier one.
        adItem.adConfig = ImaAdBreakConfigImpl(adItem, null)
        val config: AdConfig = adItem.adConfig

        ads.emit(PlayerEvent.AdManifestLoad(config, null))
    }
}
