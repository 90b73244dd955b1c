/*
 * Serializable login payload that carries an email and a password_hash string.
 */
package com.elvavan.merchant.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password_hash: String,
)
