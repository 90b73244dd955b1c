package com.elvavan.merchant.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val indigoPrimary = Color(0xFF4F46E5)

@Composable
fun MerchantTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(primary = indigoPrimary), content = content)
}
