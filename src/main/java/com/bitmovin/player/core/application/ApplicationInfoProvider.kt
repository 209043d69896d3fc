package com.bitmovin.player.core.application

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

/**
 * The application's database that the offline download indexes are stored in.
 */
internal class ApplicationInfoProvider(context: Context) : StandaloneDatabaseProvider(context)
