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

    private val _loadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = _loadFailed.asStateFlow()

    init {
        loadOrder()
    }

    fun loadOrder() {
        viewModelScope.launch {
            val remoteResult = repo.getOrderById(orderId)
            if (remoteResult.isSuccess) {
                _order.value = remoteResult.getOrNull()
            } else {
                _loadFailed.value = true
            }
        }
    }

    /**
     * A blank tracking number is sent as none.
     */
    fun updateStatus(newStatus: String, newFulfillment: String? = null, trackingNumber: String = "") {
        viewModelScope.launch {
            // Only an update the server accepted is shown, with the statuses the server returned; a
            // null fulfillment leaves it unchanged. If no order has loaded yet, it stays null.
            repo.updateOrderStatus(orderId, newStatus, newFulfillment, trackingNumber.ifBlank { null }).onSuccess {
                _order.value = _order.value?.copy(
                    status = it.status,
                    fulfillment_status = it.fulfillment_status
                )
            }
        }
    }
}
