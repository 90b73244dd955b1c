/*
 * Holds one order as a serializable record, whose property names serve as the serialized keys, so
 * snake_case names must match the incoming field names.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

/**
 * When the input omits the subtotal, tax, shipping or items, they default to zero or empty; an
 * input without grand_total or created_at cannot be decoded.
 */
@Serializable
data class Order(
    val id: String,
    val store_id: String,
    val order_number: String,
    val customer_email: String,
    val status: String,
    val payment_status: String,
    val fulfillment_status: String,
    val currency: String,
    val subtotal: Double = 0.0,
    val tax_total: Double = 0.0,
    val shipping_total: Double = 0.0,
    val grand_total: Double,
    val items: List<OrderItem> = emptyList(),
    val created_at: String
)
