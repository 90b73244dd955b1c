/*
 * Checks how MainActivity starts: Login with Sign in disabled while the fields are empty, and
 * OrderNotificationService started only once POST_NOTIFICATIONS is granted.
 */
package com.elvavan.merchant

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.elvavan.merchant.service.OrderNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun startsOnTheLoginScreen() {
        composeRule.onNodeWithText("Merchant sign in").assertIsDisplayed()
        composeRule.onNodeWithText("Sign in").assertIsNotEnabled()
    }

    @Test
    fun startsTheNotificationServiceOnlyOnceNotificationsAreAllowed() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The activity from composeRule started without the permission, so no service has been
        // started yet.
        assertNull(app.nextStartedService)

        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A second activity, built after the grant, starts the service while it is set up.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(OrderNotificationService::class.java.name, app.nextStartedService.component?.className)
    }
}
