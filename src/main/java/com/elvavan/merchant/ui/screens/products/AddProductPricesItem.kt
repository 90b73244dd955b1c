/*
 * Renders a row of two equal-width text fields for a price and a compare-at price inside a lazy
 * list item. Every edit is written straight into caller-owned MutableState as a raw string, so any
 * parsing or validation happens in the caller.
 */
package com.elvavan.merchant.ui.screens.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elvavan.merchant.R

/**
 * The LazyItemScope receiver means this can only be called from a lazy list item's content, and
 * both states are hoisted so they outlive recomposition.
 */
@Composable
internal fun LazyItemScope.AddProductPricesItem(
    priceText: MutableState<String>,
    comparePriceText: MutableState<String>,
) {
    // Both fields use weight 1f after the 12dp gap, so a 300dp-wide row gives each field 144dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The Decimal keyboard only chooses the soft keyboard layout, so an empty or non-numeric
        // string can still reach priceText.
        OutlinedTextField(
            value = priceText.value,
            onValueChange = { priceText.value = it },
            modifier = Modifier.weight(1f),
            label = { Text(stringResource(R.string.add_product_price)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            shape = RoundedCornerShape(14.dp),
        )
        OutlinedTextField(
            value = comparePriceText.value,
            onValueChange = { comparePriceText.value = it },
            modifier = Modifier.weight(1f),
            label = { Text(stringResource(R.string.add_product_compare_price)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            shape = RoundedCornerShape(14.dp),
        )
    }
}
