package com.elvavan.merchant.ui.navigation

/**
 * The app's routes. OrderDetail carries the "orderId" argument that OrderDetailViewModel reads.
 */
sealed class Screen(val route: String) {
    data object Login : Screen("login")
    data object Dashboard : Screen("dashboard")
    data object Orders : Screen("orders")
    data object OrderDetail : Screen("orders/{orderId}") {
        fun createRoute(orderId: String) = "orders/$orderId"
    }
    data object Products : Screen("products")
    data object AddProduct : Screen("products/add")
    data object Settings : Screen("settings")
}
