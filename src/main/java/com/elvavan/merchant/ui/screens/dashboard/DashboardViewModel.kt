package com.elvavan.merchant.ui.screens.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.model.SalesMetric
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repo: MerchantRepository
) : ViewModel() {

    private val _metrics = MutableStateFlow<SalesMetric?>(null)
    val metrics: StateFlow<SalesMetric?> = _metrics.asStateFlow()

    val orders: StateFlow<List<Order>> = repo.observeOrders()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // The figures are computed from the cache, so they follow the refresh (or the cache as it
        // was when the refresh failed).
        viewModelScope.launch {
            repo.refreshOrders()
            _metrics.value = repo.getSalesMetrics()
        }
    }
}
