/*
 * Signs in and checks that Settings shows the seeded user and store. Logging out must then do
 * three things: show Login, let Back finish the activity instead of returning to Settings, and
 * leave the app's repository with no token the server accepts.
 */
package com.elvavan.merchant

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.ktor.client.plugins.ClientRequestException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest : AppTest() {

    @Test
    fun showsUserAndStoreAndLogOutEndsTheSession() {
        signInToDashboard()
        composeRule.onNodeWithText("Settings").performClick()
        waitForText("Nordic Linen")
        listOf("Astrid Lind", "owner@nordic-linen.example", "Role: owner", "Currency: SEK", "Timezone: Europe/Stockholm")
            .forEach { composeRule.onNodeWithText(it).assertExists() }

        composeRule.onNodeWithText("Log out").performClick()
        waitForText("Merchant sign in")
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(composeRule.activity.isFinishing)

        // appRepository is the app's own singleton, so a 401 on getStore means logging out left it
        // without the token that login gave.
        val refused = runBlocking { appRepository().getStore() }.exceptionOrNull() as ClientRequestException
        assertEquals(HttpStatusCode.Unauthorized, refused.response.status)
    }
}
