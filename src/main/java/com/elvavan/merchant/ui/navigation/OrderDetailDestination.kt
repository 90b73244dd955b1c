/*
 * Hosts the order detail screen, whose only navigation action is going back: its back callback
 * pops this entry and reveals the screen underneath, such as the orders list or the dashboard.
 */
package com.elvavan.merchant.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvavan.merchant.ui.screens.orders.OrderDetailScreen

/**
 * Destination: Order Detail.
 */
class OrderDetailDestination(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        OrderDetailScreen(
            onBack = { navController.popBackStack() },
        )
    }
}
