/*
 * Serializable order-update payload whose three fields are all optional and default to null when
 * not given.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderStatusRequest(
    val status: String? = null,
    val fulfillment_status: String? = null,
    val tracking_number: String? = null
)
