/*
 * Serializable store record; when fields are missing from decoded input, currency, timezone and
 * status fall back to Swedish-market defaults.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Store(
    val id: String,
    val name: String,
    val slug: String,
    val custom_domain: String? = null,
    val currency: String = "SEK",
    val timezone: String = "Europe/Stockholm",
    val status: String = "active"
)
