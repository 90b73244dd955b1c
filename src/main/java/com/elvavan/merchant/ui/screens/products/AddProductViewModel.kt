/*
 * Builds a product-creation request from form values, sends it through the repository, and
 * publishes progress in loading and a failure message in error. Each createProduct call first sets
 * loading and clears any earlier error. The product it builds always carries exactly one variant,
 * made from the same price, compare price, SKU and inventory.
 */
package com.elvavan.merchant.ui.screens.products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvavan.merchant.data.model.CreateProductRequest
import com.elvavan.merchant.data.model.CreateVariantRequest
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddProductViewModel @Inject constructor(
    private val repo: MerchantRepository
) : ViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Null means there is no error to show.
     */
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * The price fills both the product's base price and its single variant's price. A null
     * comparePrice leaves compare_at_price null on both.
     */
    fun createProduct(
        title: String,
        slug: String,
        description: String,
        category: String,
        price: Double,
        comparePrice: Double?,
        sku: String,
        inventory: Int,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            _loading.value = true
            _error.value = null
            
            // store_id is read from repo.activeStoreId at this moment, inside the coroutine. The
            // variant title is always Standard.
            val request = CreateProductRequest(
                store_id = repo.activeStoreId,
                title = title,
                slug = slug,
                description = description,
                base_price = price,
                compare_at_price = comparePrice,
                category = category,
                variants = listOf(
                    CreateVariantRequest(
                        sku = sku,
                        title = "Standard",
                        price = price,
                        compare_at_price = comparePrice,
                        inventory_quantity = inventory
                    )
                )
            )
            
            // Once the call returns, loading is cleared; onSuccess runs on viewModelScope's main
            // dispatcher only when the product was created, else the form stays with the error.
            val result = repo.createProduct(request)
            _loading.value = false
            // The failure text is fixed, so the exception's own message never reaches the screen.
            result.onSuccess { onSuccess() }.onFailure { _error.value = "Saving the product failed" }
        }
    }
}
