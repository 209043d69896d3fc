package com.bitmovin.player.core.loading

/*
 * Combined Period Id combines the identifier from the playlist timeline and the one from an individual
 * source.
 */
data class CombinedPeriodId(
    val source: MediaSourceKey.SourceKey,
    val playlist: MediaSourceKey.PlaylistKey
) {
    companion object CombinedPeriodIdFactory {
        fun create(playlistUid: Any, sourceUid: Any): CombinedPeriodId {
            // Argument order differs between the factory and the constructor: the playlist uid
            // comes first here but second in the constructor.
            return CombinedPeriodId(MediaSourceKey.SourceKey(sourceUid), MediaSourceKey.PlaylistKey(playlistUid))
        }
    }
}
