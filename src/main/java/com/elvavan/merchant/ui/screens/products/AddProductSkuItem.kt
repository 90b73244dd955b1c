/*
 * Renders a row with an SKU field and an inventory field of equal width for a lazy list item, laid
 * out like the price row. Both fields push every edit as a raw string into caller-owned
 * MutableState, which leaves converting the inventory count to the caller.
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

@Composable
internal fun LazyItemScope.AddProductSkuItem(
    skuText: MutableState<String>,
    inventoryText: MutableState<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // With no keyboardOptions, the default text keyboard is shown, so the SKU can hold letters
        // and symbols.
        OutlinedTextField(
            value = skuText.value,
            onValueChange = { skuText.value = it },
            modifier = Modifier.weight(1f),
            label = { Text(stringResource(R.string.add_product_sku)) },
            shape = RoundedCornerShape(14.dp),
        )
        // The Number keyboard is only a hint to the input method, so pasted text or an empty
        // string can still be stored and the caller must handle a failed parse.
        OutlinedTextField(
            value = inventoryText.value,
            onValueChange = { inventoryText.value = it },
            modifier = Modifier.weight(1f),
            label = { Text(stringResource(R.string.add_product_inventory)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            shape = RoundedCornerShape(14.dp),
        )
    }
}
