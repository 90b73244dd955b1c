/*
 * Tests the Dashboard two ways. First through the UI: it signs in against MerchantApiStub, reads
 * the figures and opens the order and product screens. Then directly: it builds a
 * MerchantRepository over an in-memory Room database and checks getSalesMetrics against cached
 * orders the test inserts itself.
 */
package com.elvavan.merchant

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.elvavan.merchant.data.local.MerchantDatabase
import com.elvavan.merchant.data.local.OrderEntity
import com.elvavan.merchant.data.model.SalesMetric
import com.elvavan.merchant.data.remote.MerchantApiService
import com.elvavan.merchant.data.repository.MerchantRepository
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DashboardTest : AppTest() {

    @Test
    fun showsFiguresOfTheActiveStoresOrdersAndOpensOrdersAndTheProductForm() {
        signInToDashboard()
        // Seeded orders of the active store: 1962.50 + 799.00 + 450.00, two unfulfilled.
        waitForText("3211.50")
        // 1070.50 is the average order value: 3211.50 / 3.
        composeRule.onNodeWithText("1070.50").assertExists()
        // onNodeWithText matches the whole text of some node, so these two lines only prove that
        // an order count of 3 and an unfulfilled count of 2 are shown somewhere.
        composeRule.onNodeWithText("3").assertExists()
        composeRule.onNodeWithText("2").assertExists()

        // Update order appears only on the order detail, and Back must return to the Dashboard,
        // where the Add product button lives.
        composeRule.onNodeWithText("ORD-1003").performClick()
        waitForText("Update order")
        composeRule.onNodeWithContentDescription("Back").performClick()
        composeRule.onNodeWithContentDescription("Add product").performClick()
        waitForText("Save & Publish to Storefront")
    }

    @Test
    fun salesMetricsCountOnlyTheActiveStoresCachedOrders() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MerchantDatabase::class.java).build()
        val repo = MerchantRepository(MerchantApiService(HttpClient()), db.merchantDao())
        // With no cached orders every figure is zero, and the average is 0.0 rather than a
        // division by zero.
        assertEquals(SalesMetric(0.0, 0, 0.0, 0), repo.getSalesMetrics())

        fun order(id: String, store: String, total: Double, fulfillment: String) =
            OrderEntity(id, store, id, "c@example.com", "paid", "paid", fulfillment, "SEK", total, "2026-12-0$id")
        db.merchantDao().insertOrders(listOf(
            order("1", repo.activeStoreId, 100.0, "unfulfilled"),
            order("2", repo.activeStoreId, 300.0, "fulfilled"),
            order("3", repo.activeStoreId, 200.0, "partial"),
            order("4", "another-store", 1000.0, "unfulfilled"),
        ))
        // Traced: the active store's totals are 100 + 300 + 200 = 600 over 3 orders, so the
        // average is 200. Only order 1 is "unfulfilled", because "partial" does not count. Order 4
        // belongs to another store and is left out.
        assertEquals(SalesMetric(600.0, 3, 200.0, 1), repo.getSalesMetrics())
    }
}
