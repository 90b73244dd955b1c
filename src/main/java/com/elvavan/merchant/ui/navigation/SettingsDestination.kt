package com.elvavan.merchant.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.elvavan.merchant.ui.screens.settings.SettingsScreen

/**
 * Destination: Settings screen.
 */
class SettingsDestination(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        SettingsScreen(
            onLogout = {
                // Clear the whole back stack so the user lands on Login with nothing behind it
                navController.navigate(Screen.Login.route) {
                    // Inclusive also removes the start destination, so pressing Back on Login has
                    // no earlier signed-in screen to return to.
                    popUpTo(0) { inclusive = true }
                }
            },
        )
    }
}
