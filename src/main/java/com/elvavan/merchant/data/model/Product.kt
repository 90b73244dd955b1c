/*
 * Holds one product's store link, text fields, base and optional compare-at price, and variant and
 * image lists as a serializable record.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input; status then becomes active and both
 * lists empty.
 */
@Serializable
data class Product(
    val id: String,
    val store_id: String,
    val title: String,
    val slug: String,
    val description: String,
    val status: String = "active",
    val category: String? = null,
    val base_price: Double,
    val compare_at_price: Double? = null,
    val variants: List<ProductVariant> = emptyList(),
    val images: List<String> = emptyList()
)
