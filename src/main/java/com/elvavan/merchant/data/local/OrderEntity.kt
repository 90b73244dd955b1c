/*
 * Row in cached_orders keyed by order id and grouped by storeId. createdAt is text, so the DAO's
 * newest-first sort compares it as a string.
 */
package com.elvavan.merchant.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cached_orders")
data class OrderEntity(
    @PrimaryKey val id: String,
    val storeId: String,
    val orderNumber: String,
    val customerEmail: String,
    val status: String,
    val paymentStatus: String,
    val fulfillmentStatus: String,
    val currency: String,
    val grandTotal: Double,
    val createdAt: String
)
