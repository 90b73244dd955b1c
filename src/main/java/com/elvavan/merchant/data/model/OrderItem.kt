/*
 * Holds one serializable order line, whose total_price is stored as given rather than computed
 * from quantity and unit_price.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderItem(
    val id: String, val variant_id: String, val sku: String,
    val title: String, val quantity: Int,
    val unit_price: Double, val total_price: Double
)
