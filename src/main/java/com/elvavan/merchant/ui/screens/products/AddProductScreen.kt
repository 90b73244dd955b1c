/*
 * Builds the add-product form as a scrolling Compose screen whose field values live in local
 * remembered state. Each row composable gets a value and a setter, or the MutableState holder
 * itself. The save row reads the current values together with the view model and onSuccess. The
 * view model's loading and error flows decide how the save row is drawn and whether an error line
 * appears under it.
 */
package com.elvavan.merchant.ui.screens.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * TopAppBar is an experimental Material3 API, so the opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddProductScreen(onBack: () -> Unit, onSuccess: () -> Unit, viewModel: AddProductViewModel = hiltViewModel()) {
    // These values use remember rather than rememberSaveable, so they survive recomposition but
    // are reset when the screen leaves composition.
    var title by remember { mutableStateOf("") }
    var slug by remember { mutableStateOf("") }
    var category by remember { mutableStateOf("Home & Textiles") }
    var description by remember { mutableStateOf("") }
    // Price, compare-at price and inventory stay as raw text here; this screen never parses them
    // before handing them to AddProductSaveItem.
    val priceText = remember { mutableStateOf("") }
    // The holders are passed whole rather than delegated with by, so the price and SKU rows can
    // write to them directly while the save row reads .value.
    val compareAtPriceText = remember { mutableStateOf("") }
    val sku = remember { mutableStateOf("") }
    val inventoryText = remember { mutableStateOf("25") }
    // collectAsState recomposes the screen whenever the view model emits a new loading or error
    // value.
    val loading by viewModel.loading.collectAsState()
    val error by viewModel.error.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { AddProductTitle() },
                navigationIcon = { AddProductNavigationIcon(onBack) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The title row also gets slug and its setter, so it can change the same slug variable
            // that ProductSlugField edits.
            item { ProductTitleFields(title, { title = it }, slug, { slug = it }) }
            item { ProductSlugField(slug, { slug = it }) }
            item { ProductCategoryField(category, { category = it }) }
            item { ProductDescriptionField(description, { description = it }) }
            item { AddProductPricesItem(priceText, compareAtPriceText) }
            item { AddProductSkuItem(sku, inventoryText) }

            item {
                // All nine form values are plain Strings, so they are passed by name: a swapped
                // order would still compile.
                AddProductSaveItem(
                    loading = loading, title = title, priceText = priceText.value, sku = sku.value,
                    comparePriceText = compareAtPriceText.value, inventoryText = inventoryText.value,
                    slug = slug, description = description, category = category,
                    viewModel = viewModel, onSuccess = onSuccess
                )
            }
            // The error row is added only while error is non-null, and it sits below the save
            // button.
            error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            item { AddProductFooter() }
        }
    }
}
