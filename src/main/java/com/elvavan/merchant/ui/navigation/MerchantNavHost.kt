package com.elvavan.merchant.ui.navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.elvavan.merchant.ui.screens.auth.LoginScreen

private val bottomTabs = listOf(
    Triple(Screen.Dashboard, "Dashboard", Icons.Default.Home),
    Triple(Screen.Orders, "Orders", Icons.AutoMirrored.Filled.List),
    Triple(Screen.Products, "Products", Icons.Default.ShoppingCart),
    Triple(Screen.Settings, "Settings", Icons.Default.Settings),
)

/**
 * Login first, then the four bottom-bar tabs; Order detail and Add product open over them.
 */
@Composable
fun MerchantNavHost(navController: NavHostController = rememberNavController()) {
    val currentEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentEntry?.destination?.route
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        bottomBar = {
            if (bottomTabs.any { it.first.route == currentRoute }) {
                NavigationBar {
                    bottomTabs.forEach { (screen, label, icon) ->
                        NavigationBarItem(
                            selected = currentRoute == screen.route,
                            onClick = {
                                navController.navigate(screen.route) {
                                    popUpTo(Screen.Dashboard.route)
                                    launchSingleTop = true
                                }
                            },
                            icon = { Icon(icon, contentDescription = null) },
                            label = { Text(label) },
                        )
                    }
                }
            }
        }
    ) { padding ->
        NavHost(navController, startDestination = Screen.Login.route, modifier = Modifier.padding(padding)) {
            composable(Screen.Login.route) {
                LoginScreen(onLoggedIn = {
                    navController.navigate(Screen.Dashboard.route) {
                        popUpTo(Screen.Login.route) { inclusive = true }
                    }
                })
            }
            composable(Screen.Dashboard.route) { with(DashboardDestination(navController)) { Content(it) } }
            composable(Screen.Orders.route) { with(OrdersDestination(navController)) { Content(it) } }
            composable(
                Screen.OrderDetail.route,
                arguments = listOf(navArgument("orderId") { type = NavType.StringType }),
            ) { with(OrderDetailDestination(navController)) { Content(it) } }
            composable(Screen.Products.route) { with(ProductsDestination(navController)) { Content(it) } }
            composable(Screen.AddProduct.route) { with(AddProductDestination(navController)) { Content(it) } }
            composable(Screen.Settings.route) { with(SettingsDestination(navController)) { Content(it) } }
        }
    }
}
