/*
 * Renders, as one lazy list item, the full-width button that submits the add-product form. The
 * caller passes in the raw text of each field. On click, the numeric fields are converted and all
 * values, together with onSuccess, are handed to the view model's createProduct. The caller's
 * loading flag both disables the button and swaps its label for a spinner.
 */
package com.elvavan.merchant.ui.screens.products

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvavan.merchant.ui.theme.indigoPrimary

/**
 * Besides the parse checks, the button also needs a non-empty title and sku and no save in
 * progress, so a click while loading cannot start a second createProduct. For example, title
 * "Mug", sku "M1", price "12" and compare price "abc" leave it disabled; changing the compare
 * price to "15" enables it and sends 12.0 and 15.0.
 */
@Composable
fun LazyItemScope.AddProductSaveItem(
    loading: Boolean,
    title: String,
    priceText: String,
    sku: String,
    comparePriceText: String,
    inventoryText: String,
    slug: String,
    description: String,
    category: String,
    viewModel: AddProductViewModel,
    onSuccess: () -> Unit
) {
    // Save stays disabled until the price, and a compare price if one is typed, parse ("9.5", not
    // "9,5"). Clicking parses the text fields: an empty compare price stays null and an unparsable
    // inventory becomes 0.
    Button(
        onClick = {
            val price = priceText.toDoubleOrNull() ?: 0.0
            val compPrice = comparePriceText.toDoubleOrNull()
            val inv = inventoryText.toIntOrNull() ?: 0
            viewModel.createProduct(
                title = title,
                slug = slug,
                description = description,
                category = category,
                price = price,
                comparePrice = compPrice,
                sku = sku,
                inventory = inv,
                onSuccess = onSuccess
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        enabled = !loading && title.isNotEmpty() && priceText.toDoubleOrNull() != null && sku.isNotEmpty() &&
            (comparePriceText.isEmpty() || comparePriceText.toDoubleOrNull() != null),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = indigoPrimary)
    ) {
        // While a save runs, the content is only a small white spinner in place of the icon and
        // label.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            // The icon has no content description because the text beside it already names the
            // action.
            Icon(Icons.Default.Check, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Save & Publish to Storefront", fontWeight = FontWeight.Bold)
        }
    }
}
