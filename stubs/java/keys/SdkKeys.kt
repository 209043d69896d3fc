// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package keys

import datasource.QueryApiClient

/** The merchant's keys for the current query, and the client that sends it. */
object SdkKeys {
    var serverKey: String = ""
    var clientKey: String = ""
    val apiClient = QueryApiClient()
}
