/*
 * Exposes the repository's observed product list as a StateFlow, and asks the repository to
 * refresh products once when created and again on each refresh call.
 */
package com.elvavan.merchant.ui.screens.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvavan.merchant.data.model.Product
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProductsViewModel @Inject constructor(
    private val repo: MerchantRepository
) : ViewModel() {

    /**
     * Holds an empty list until the first emission, and stops collecting 5 seconds after the last
     * subscriber leaves.
     */
    val products: StateFlow<List<Product>> = repo.observeProducts()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            repo.refreshProducts()
        }
    }
}
