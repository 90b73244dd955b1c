/*
 * Serializable sales summary with revenue, order count, average order value and pending
 * fulfillments.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SalesMetric(
    val gross_revenue: Double,
    val total_orders: Int,
    val avg_order_value: Double,
    val pending_fulfillment: Int
)
