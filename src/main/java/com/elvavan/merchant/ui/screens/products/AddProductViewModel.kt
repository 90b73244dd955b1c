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
            
            // storeId is read from the repository when the coroutine runs. The product always gets
            // exactly one "Standard" variant that reuses the product price and compare-at price.
            // sku and inventory apply only to this variant.
            val request = CreateProductRequest(
                storeId = repo.activeStoreId,
                title = title,
                slug = slug,
                description = description,
                basePrice = price,
                compareAt = comparePrice,
                category = category,
                variants = listOf(
                    CreateVariantRequest(
                        sku = sku,
                        title = "Standard",
                        price = price,
                        compareAt = comparePrice,
                        inventoryQuantity = inventory
                    )
                )
            )
            
            // The result of createProduct is not inspected. Once the call returns, loading is
            // cleared and onSuccess runs on viewModelScope's main dispatcher.
            repo.createProduct(request)
            _loading.value = false
            onSuccess()
        }
    }
}
