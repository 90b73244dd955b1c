/*
 * Starts the order notification foreground service once notifications are allowed, then shows the
 * merchant UI inside the theme and navigation host. On Android 13 and later the service starts
 * only if POST_NOTIFICATIONS is already granted or the user grants it through the launcher. Older
 * versions start it directly. If the user denies the permission, the UI still runs without the
 * service.
 */
package com.elvavan.merchant

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.elvavan.merchant.service.OrderNotificationService
import com.elvavan.merchant.ui.navigation.MerchantNavHost
import com.elvavan.merchant.ui.theme.MerchantTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * The launcher is registered as a field initializer because the activity result API needs
     * registration before the activity starts. Its callback starts the service only when the
     * permission is granted.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            startOrderBackgroundService()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        
        // Ask for notification permission on Android 13+
        checkAndRequestNotificationPermission()

        setContent {
            MerchantTheme {
                MerchantNavHost()
            }
        }
    }

    private fun checkAndRequestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    startOrderBackgroundService()
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Pre-TIRAMISU does not require dynamic notification permissions
            startOrderBackgroundService()
        }
    }

    private fun startOrderBackgroundService() {
        val serviceIntent = Intent(this, OrderNotificationService::class.java)
        // The system expects the started service to call startForeground soon afterwards, or it
        // stops the app with an error.
        startForegroundService(serviceIntent)
    }
}
