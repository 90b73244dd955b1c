package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

/**
 * Payload to create a new product.
 */
@Serializable
data class CreateProductRequest(
    val store_id: String,
    val title: String,
    val slug: String,
    val description: String,
    val base_price: Double,
    val compare_at_price: Double? = null,
    val category: String? = null,
    val variants: List<CreateVariantRequest> = emptyList()
)
