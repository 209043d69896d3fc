package com.bitmovin.player.core.parcelable

import android.os.Parcelable
import com.bitmovin.player.offline.OfflineContentCallbacks

/**
 * The creators of the parcelables that the core stores.
 */
internal object ParcelableCreators {
    private val offlineContentCallbacksCreator = OfflineContentCallbacks.Creator()

    fun getOfflineContentCallbacksCreator(): Parcelable.Creator<OfflineContentCallbacks> = offlineContentCallbacksCreator
}
