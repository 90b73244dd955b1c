package com.elvavan.merchant.ui.screens.products

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The slug the title gives: lowercase letters and digits, every other run joined by one dash.
 */
internal fun slugOf(title: String): String =
    title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

@Composable
internal fun AddProductTitle() {
    Text("Add product")
}

@Composable
internal fun AddProductNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
}

/**
 * The slug follows the title for as long as it still is the title's slug, so a slug typed by hand
 * stays.
 */
@Composable
internal fun ProductTitleFields(title: String, onTitleChange: (String) -> Unit, slug: String, onSlugChange: (String) -> Unit) {
    ProductTextField(title, { if (slug == slugOf(title)) onSlugChange(slugOf(it)); onTitleChange(it) }, "Title")
}

@Composable
internal fun ProductSlugField(slug: String, onSlugChange: (String) -> Unit) = ProductTextField(slug, onSlugChange, "Slug")

@Composable
internal fun ProductCategoryField(category: String, onCategoryChange: (String) -> Unit) =
    ProductTextField(category, onCategoryChange, "Category")

@Composable
internal fun ProductDescriptionField(description: String, onDescriptionChange: (String) -> Unit) =
    ProductTextField(description, onDescriptionChange, "Description", singleLine = false)

@Composable
internal fun AddProductFooter() {
    Text(
        "The product is published with one \"Standard\" variant at this price, SKU and inventory.",
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
private fun ProductTextField(value: String, onValueChange: (String) -> Unit, label: String, singleLine: Boolean = true) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = singleLine,
        shape = RoundedCornerShape(14.dp),
    )
}
