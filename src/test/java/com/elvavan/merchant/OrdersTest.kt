/*
 * Checks order updates end to end against MerchantApiStub. A status change with a tracking number
 * reaches stub.orders and stub.trackingNumbers and then shows in the list. Removing an order from
 * stub.orders at a chosen moment makes the server answer 404 for its id, which tests both a failed
 * load and a refused update.
 */
package com.elvavan.merchant

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OrdersTest : AppTest() {

    private fun openOrdersTab() {
        signInToDashboard()
        composeRule.onNodeWithText("Orders").performClick()
        waitForText("ORD-1002")
    }

    @Test
    fun statusChangeWithTypedTrackingNumberReachesTheServerAndTheList() {
        openOrdersTab()
        composeRule.onNodeWithText("ORD-1003").performClick()
        waitForText("Update order")
        composeRule.onNodeWithText("processing").performClick()
        composeRule.onNodeWithText("fulfilled").performClick()
        composeRule.onNodeWithText("Tracking number").performTextInput("TRK-42")
        composeRule.onNodeWithText("Update order").performClick()

        waitForText("Status: processing")
        // The server keeps the tracking number apart from the order, in trackingNumbers, so it is
        // checked on its own.
        val held = stub.orders.getValue("o-3")
        assertEquals("processing" to "fulfilled", held.status to held.fulfillment_status)
        assertEquals("TRK-42", stub.trackingNumbers["o-3"])

        composeRule.onNodeWithContentDescription("Back").performClick()
        // The list row reads total · status · fulfillment, so this shows the list picked up the
        // server's new values.
        waitForText("450.00 SEK · processing · fulfilled")
    }

    @Test
    fun anOrderTheServerDoesNotKnowCannotBeLoaded() {
        openOrdersTab()
        // The order is removed after the list loaded, so its row is still there but fetching the
        // detail gets 404.
        stub.orders.remove("o-2")
        composeRule.onNodeWithText("ORD-1002").performClick()
        waitForText("The order could not be loaded")
    }

    @Test
    fun aStatusChangeTheServerRefusesIsNotShownAsDone() {
        openOrdersTab()
        composeRule.onNodeWithText("ORD-1002").performClick()
        waitForText("Update order")
        // Here the order is removed after the detail loaded, so only the PATCH gets 404.
        stub.orders.remove("o-2")
        composeRule.onNodeWithText("cancelled").performClick()
        composeRule.onNodeWithText("Update order").performClick()

        // The timeout proves the refused status never appeared within two seconds, and the status
        // shown stays the one from before.
        assertThrows(ComposeTimeoutException::class.java) { waitForText("Status: cancelled", 2_000) }
        composeRule.onNodeWithText("Status: completed").assertExists()
    }
}
