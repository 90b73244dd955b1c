/*
 * Shows the orders list and opens a selected order by pushing its detail route, which leaves the
 * list on the back stack for the detail screen's back action.
 */
package com.elvavan.merchant.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvavan.merchant.ui.screens.orders.OrdersScreen

/**
 * Destination: Orders list.
 */
class OrdersDestination(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        OrdersScreen(
            onOrderClick = { orderId ->
                navController.navigate(Screen.OrderDetail.createRoute(orderId))
            },
        )
    }
}
