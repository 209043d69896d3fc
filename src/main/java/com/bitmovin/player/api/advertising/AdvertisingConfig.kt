package com.bitmovin.player.api.advertising

import com.bitmovin.player.api.advertising.ima.BeforeInitializationCallback
import com.bitmovin.player.api.advertising.ima.ImaUiElement

/** The ads a player plays ([schedule]) and how the IMA SDK is set up for them. */
data class AdvertisingConfig @JvmOverloads constructor(
    val schedule: List<AdItem> = emptyList(),
    val companionAdContainers: List<CompanionAdContainer>? = null,
    val beforeInitialization: BeforeInitializationCallback? = null,
    val imaUiElements: List<ImaUiElement>? = null,
)
