package com.bitmovin.player.core.offline6

import android.database.DatabaseUtils
import g6.a_2
import h5.b_2

internal class EscapedTableDatabaseStorage(
    databaseProvider: b_2,
    tableName: String
) : a_2(databaseProvider, tableName) {

    /**
     * The escaped name replaces the field the base class set, so SQL built from it gets a quoted
     * table name.
     */
    init {
        // The table name is escaped before it is used in SQL statements
        b = DatabaseUtils.sqlEscapeString(tableName)
    }
}
