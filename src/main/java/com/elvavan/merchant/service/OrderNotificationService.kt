package com.elvavan.merchant.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs in the foreground and checks the active store's orders every CHECK_INTERVAL_MS; each order
 * that was not there at an earlier successful check gets a notification of its own.
 */
@AndroidEntryPoint(Service::class)
class OrderNotificationService : Hilt_OrderNotificationService() {

    @Inject
    lateinit var repository: MerchantRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var checking: Job? = null
    private val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * Null until the first successful check, whose orders notify nothing.
     */
    private var knownOrderIds: Set<String>? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "New orders", NotificationManager.IMPORTANCE_DEFAULT)
        )
        startForeground(
            FOREGROUND_ID,
            Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle("Watching for new orders")
                .setOngoing(true)
                .build()
        )
        if (checking == null) {
            checking = scope.launch {
                while (isActive) {
                    checkOrders()
                    delay(CHECK_INTERVAL_MS)
                }
            }
        }
        return START_STICKY
    }

    private suspend fun checkOrders() {
        val orders = repository.refreshOrders().getOrNull() ?: return
        knownOrderIds?.let { known -> orders.filter { it.id !in known }.forEach(::notifyNewOrder) }
        knownOrderIds = knownOrderIds.orEmpty() + orders.map { it.id }
    }

    private fun notifyNewOrder(order: Order) {
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle("New order ${order.order_number}")
            .setContentText("%.2f %s".format(order.grand_total, order.currency))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(order.id.hashCode(), notification)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "new_orders"
        const val FOREGROUND_ID = 1
        const val CHECK_INTERVAL_MS = 30_000L
    }
}
