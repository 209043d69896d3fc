// Stand-in for a part of the PayTabs payment SDK that its QuerySdkActivity sample uses (no registry here serves the SDK).
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.QueryRepository
import viewmodel.QueryViewModel

class QueryViewModelFactory(private val repository: QueryRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = QueryViewModel(repository) as T
}
