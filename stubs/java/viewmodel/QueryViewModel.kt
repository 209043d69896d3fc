// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payment.paymentsdk.sharedclasses.model.response.ErrorResponseBody
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody
import datasource.QueryResult
import repository.QueryRepository

class QueryViewModel(private val repository: QueryRepository) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val result = MutableLiveData<TransactionResponseBody>()
    private val error = MutableLiveData<ErrorResponseBody?>()
    private val generic = MutableLiveData<Boolean>()
    private val network = MutableLiveData<Boolean>()

    fun loadingState(): LiveData<Boolean> = loading
    fun transactionResult(): LiveData<TransactionResponseBody> = result
    fun errorResponse(): LiveData<ErrorResponseBody?> = error
    fun genericError(): LiveData<Boolean> = generic
    fun networkError(): LiveData<Boolean> = network

    fun queryTransaction(transactionReference: String, profileId: String) {
        loading.value = true
        try {
            when (val answer = repository.queryTransaction(transactionReference, profileId)) {
                is QueryResult.Found -> result.value = answer.body
                is QueryResult.Failed -> error.value = answer.error
            }
        } catch (e: Exception) {
            generic.value = true
        } finally {
            loading.value = false
        }
    }
}
