/*
 * Shows the dashboard and turns its two actions into forward navigation: opening an order's detail
 * or the add-product form, each pushed on top of the dashboard.
 */
package com.elvavan.merchant.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvavan.merchant.ui.screens.dashboard.DashboardScreen

/**
 * Destination: Dashboard.
 */
class DashboardDestination(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        DashboardScreen(
            onOrderClick = { orderId ->
                navController.navigate(Screen.OrderDetail.createRoute(orderId))
            },
            onAddProduct = {
                navController.navigate(Screen.AddProduct.route)
            },
        )
    }
}
