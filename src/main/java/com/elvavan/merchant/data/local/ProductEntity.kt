/*
 * Row in cached_products keyed by product id and grouped by storeId. Only category and
 * compareAtPrice may be null.
 */
package com.elvavan.merchant.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cached_products")
data class ProductEntity(
    @PrimaryKey val id: String,
    val storeId: String,
    val title: String,
    val slug: String,
    val description: String,
    val status: String,
    val category: String?,
    val basePrice: Double,
    val compareAtPrice: Double?
)
