/*
 * Serializable product variant with SKU, price and stock; product_id and compare_at_price fall
 * back to defaults when missing.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductVariant(
    val id: String,
    val product_id: String = "",
    val sku: String,
    val title: String,
    val price: Double,
    val compare_at_price: Double? = null,
    val inventory_quantity: Int
)
