/*
 * Decoded login reply that holds the tokens, their lifetime and the signed-in user.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

/**
 * Fields with no default, access_token and user, must be present or decoding fails.
 */
@Serializable
data class LoginResponse(
    val access_token: String,
    val refresh_token: String? = null,
    val expires_in: Long = 86400L, // fallback if server omits it
    val user: MerchantUser
)
