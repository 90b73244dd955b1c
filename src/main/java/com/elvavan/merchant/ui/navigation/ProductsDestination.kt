/*
 * Shows the product list and pushes the add-product form when its add action fires; the form later
 * pops itself and returns here.
 */
package com.elvavan.merchant.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvavan.merchant.ui.screens.products.ProductsScreen

/**
 * Destination: Products list with add product action.
 */
class ProductsDestination(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        ProductsScreen(
            onAddProduct = {
                navController.navigate(Screen.AddProduct.route)
            },
        )
    }
}
