package com.elvavan.merchant

import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elvavan.merchant.data.repository.MerchantRepository
import com.elvavan.merchant.service.OrderNotificationService
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.MerchantApiStub

/** Starts the API stand-in on a free port and points the app at it, before the app's graph is built. */
fun startStub(): MerchantApiStub =
    MerchantApiStub().start().also { System.setProperty("merchant.api.baseUrl", it.baseUrl) }

/** The app's own MerchantRepository singleton, reached through the service's injection. */
fun appRepository(): MerchantRepository =
    Robolectric.buildService(OrderNotificationService::class.java).create().get().repository

/** Runs the main looper's due tasks until the condition holds (network answers arrive on other threads). */
fun awaitMain(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
    }
}

/** MainActivity as the host starts it, against the stand-in; a tall screen so lists compose whole. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
abstract class AppTest {
    val stub = startStub()

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopStub() = stub.stop()

    fun waitForText(text: String, timeoutMillis: Long = 10_000) = composeRule.waitUntil(timeoutMillis) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    fun signIn(password: String = stub.seed.password) {
        composeRule.onNodeWithText("Email").performTextInput(stub.seed.user.email)
        composeRule.onNodeWithText("Password").performTextInput(password)
        composeRule.onNodeWithText("Sign in").performClick()
    }

    fun signInToDashboard() {
        signIn()
        waitForText("Gross revenue")
    }
}
