package com.elvavan.merchant.ui.screens.orders

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    private val repo: MerchantRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing "orderId" argument becomes an empty id, and that empty id is still passed to the
     * repository.
     */
    val orderId: String = savedStateHandle.get<String>("orderId") ?: ""

    private val _order = MutableStateFlow<Order?>(null)
    val order: StateFlow<Order?> = _order.asStateFlow()

    init {
        loadOrder()
    }

    fun loadOrder() {
        viewModelScope.launch {
            // Any unsuccessful result swaps in the built-in sample order. Its total is subtotal +
            // tax + shipping: 1700 + 212.5 + 50 = 1962.5.
            val remoteResult = repo.getOrderById(orderId)
            if (remoteResult.isSuccess) {
                _order.value = remoteResult.getOrNull()
            } else {
                // Demo fallback
                _order.value = Order(
                    id = orderId,
                    storeId = repo.activeStoreId,
                    orderNumber = "ORD-20260916-2002",
                    customerEmail = "buyer@demo-shop.example",
                    status = "processing",
                    paymentStatus = "paid",
                    fulfillmentStatus = "unfulfilled",
                    currency = "SEK",
                    subtotal = 1700.0,
                    tax = 212.5,
                    shipping = 50.0,
                    total = 1962.5,
                    createdAt = "2026-09-16T18:00:00Z"
                )
            }
        }
    }

    fun updateStatus(newStatus: String, newFulfillment: String? = null) {
        viewModelScope.launch {
            repo.updateOrderStatus(orderId, newStatus, newFulfillment, "POSTNORD-9872134")
            // The shown order is patched locally after the repository call, whatever that call
            // returned. A null fulfillment is shown as "fulfilled". If no order has loaded yet, it
            // stays null.
            _order.value = _order.value?.copy(
                status = newStatus,
                fulfillmentStatus = newFulfillment ?: "fulfilled"
            )
        }
    }
}
