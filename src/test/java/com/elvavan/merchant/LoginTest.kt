/*
 * Checks sign-in against MerchantApiStub: the seeded credentials reach the Dashboard, while a
 * refused password or an unreachable server keeps the Login screen up with a message that names
 * the cause.
 */
package com.elvavan.merchant

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun signingInAsTheSeededMerchantOpensTheDashboard() {
        signInToDashboard()
        composeRule.onNodeWithText("Merchant sign in").assertDoesNotExist()
    }

    @Test
    fun failedSignInSaysWhyAndStaysOnLogin() {
        signIn(password = "wrong")
        waitForText("Wrong email or password")
        composeRule.onNodeWithText("Merchant sign in").assertIsDisplayed()

        // The fields still hold the wrong password, so with the server stopped the second click
        // fails to connect instead of getting 401.
        stub.stop()
        composeRule.onNodeWithText("Sign in").performClick()
        waitForText("Could not reach the server")
        composeRule.onNodeWithText("Merchant sign in").assertIsDisplayed()
    }
}
