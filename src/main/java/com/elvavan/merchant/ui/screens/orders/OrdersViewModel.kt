/*
 * Exposes the repository's observed order list as a StateFlow, and asks the repository to refresh
 * orders once when created and again on each refresh call.
 */
package com.elvavan.merchant.ui.screens.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OrdersViewModel @Inject constructor(
    private val repo: MerchantRepository
) : ViewModel() {

    /**
     * Starts as an empty list; upstream collection stops 5 seconds after the last collector leaves
     * and resumes on the next one.
     */
    val orders: StateFlow<List<Order>> = repo.observeOrders()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            repo.refreshOrders()
        }
    }
}
