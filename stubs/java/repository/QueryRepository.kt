// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package repository

import datasource.QueryRemoteDataSource
import datasource.QueryResult

class QueryRepository(private val remoteDataSource: QueryRemoteDataSource) {
    fun queryTransaction(transactionReference: String, profileId: String): QueryResult =
        remoteDataSource.queryTransaction(transactionReference, profileId)
}
