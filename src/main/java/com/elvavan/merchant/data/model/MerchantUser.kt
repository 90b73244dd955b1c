/*
 * Decoded account record for the signed-in merchant, nested inside LoginResponse.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

/**
 * Only organization_id may be absent, and then it decodes as null.
 */
@Serializable
data class MerchantUser(
    val id: String,
    val email: String,
    val full_name: String,
    val role: String,
    val organization_id: String? = null
)
