// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package datasource

import com.payment.paymentsdk.PaymentSdkActivity
import com.payment.paymentsdk.sharedclasses.model.response.ErrorResponseBody
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import keys.SdkKeys

/** A query's answer: the transaction, or the gateway's error. */
sealed class QueryResult {
    class Found(val body: TransactionResponseBody) : QueryResult()
    class Failed(val error: ErrorResponseBody) : QueryResult()
}

/** Looks transactions up among the payments that the SDK stand-in took; it calls no outside host. */
class QueryApiClient {
    fun queryTransaction(serverKey: String, profileId: String, transactionReference: String): QueryResult {
        if (serverKey.isEmpty()) {
            return QueryResult.Failed(ErrorResponseBody("1", "Authentication failed"))
        }
        val body = PaymentSdkActivity.findTransaction(profileId, transactionReference)
            ?: return QueryResult.Failed(ErrorResponseBody("4", "Transaction not found"))
        return QueryResult.Found(body)
    }
}

class QueryRemoteDataSource(private val apiClient: QueryApiClient) {
    fun queryTransaction(transactionReference: String, profileId: String): QueryResult =
        apiClient.queryTransaction(SdkKeys.serverKey, profileId, transactionReference)
}
