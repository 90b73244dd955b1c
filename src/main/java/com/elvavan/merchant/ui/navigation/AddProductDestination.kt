/*
 * Hosts the add-product form and returns to the screen that opened it by popping the back stack.
 */
package com.elvavan.merchant.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvavan.merchant.ui.screens.products.AddProductScreen

/**
 * Destination: Add Product form.
 */
class AddProductDestination(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Cancelling and a successful save take the same route back, and neither one pushes a new
        // destination.
        AddProductScreen(
            onBack = { navController.popBackStack() },
            onSuccess = { navController.popBackStack() },
        )
    }
}
