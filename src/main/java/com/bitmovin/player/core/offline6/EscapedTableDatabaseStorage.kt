package com.bitmovin.player.core.offline6

import android.database.DatabaseUtils
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.WritableDownloadIndex

internal class EscapedTableDatabaseStorage private constructor(
    private val downloadIndex: DefaultDownloadIndex,
    tableName: String
) : WritableDownloadIndex by downloadIndex {

    constructor(databaseProvider: DatabaseProvider, tableName: String) :
        this(DefaultDownloadIndex(databaseProvider, tableName), tableName)

    /**
     * The escaped name replaces the field the base class set, so SQL built from it gets a quoted
     * table name.
     */
    init {
        // The table name is escaped before it is used in SQL statements
        setTableName(DatabaseUtils.sqlEscapeString(tableName))
    }

    // The served engine's index is final and keeps its table name private.
    private fun setTableName(name: String) = DefaultDownloadIndex::class.java.getDeclaredField("tableName")
        .apply { isAccessible = true }
        .set(downloadIndex, name)
}
