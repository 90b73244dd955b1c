/*
 * Serializable payload describing a new product variant: identifiers, prices and starting
 * inventory.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

/**
 * Only compare_at_price may be omitted; it then defaults to null.
 */
@Serializable
data class CreateVariantRequest(
    val sku: String,
    val title: String,
    val price: Double,
    val compare_at_price: Double? = null,
    val inventory_quantity: Int,
)
