/*
 * Runs OrderNotificationService under Robolectric against MerchantApiStub. It logs in through the
 * service's own repository, starts the service and checks that the foreground notification is
 * ongoing. It then waits for the first check to finish, adds an order on the server and advances
 * the main looper by one CHECK_INTERVAL_MS. It expects exactly one new-order notification, so
 * orders that exist at the first check must raise none.
 */
package com.elvavan.merchant

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.elvavan.merchant.service.OrderNotificationService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderNotificationServiceTest {
    private val stub = startStub()

    @After
    fun stopStub() = stub.stop()

    @Test
    fun anOrderAddedAfterTheFirstCheckGivesExactlyOneNotification() {
        val service = Robolectric.buildService(OrderNotificationService::class.java).create()
        // The login comes before startCommand, so the service's first check already carries a
        // valid token.
        runBlocking { service.get().repository.login(stub.seed.user.email, stub.seed.password) }
        service.startCommand(0, 1)
        val ongoing = shadowOf(service.get()).lastForegroundNotification
        assertTrue(ongoing.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val looper = shadowOf(Looper.getMainLooper())
        // The first check is over once the next one waits an interval ahead.
        awaitMain { looper.nextScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() }

        // The copy of o-3 gets a new id and order number, so the service sees it as a new order.
        stub.addOrder(stub.orders.getValue("o-3").copy(id = "o-4", order_number = "ORD-1004", created_at = "2026-12-05T10:00:00Z"))
        // This runs the tasks due within one interval, which include the next scheduled check.
        looper.idleFor(Duration.ofMillis(OrderNotificationService.CHECK_INTERVAL_MS))
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // The foreground notification's title is filtered out, which leaves only new-order
        // notifications.
        val newOrderTitles = {
            shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.filter { it != "Watching for new orders" }
        }
        awaitMain { newOrderTitles().isNotEmpty() }
        // A list of exactly one title also proves that the orders seen at the first check were
        // never announced.
        assertEquals(listOf("New order ORD-1004"), newOrderTitles())
    }
}
