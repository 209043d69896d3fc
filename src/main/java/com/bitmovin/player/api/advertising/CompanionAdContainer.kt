package com.bitmovin.player.api.advertising

import android.view.ViewGroup

/** A view that shows a companion ad of the given size. */
data class CompanionAdContainer(val viewGroup: ViewGroup, val width: Int, val height: Int)
