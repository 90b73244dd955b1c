package com.elvavan.merchant.ui.screens.products

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.elvavan.merchant.ui.screens.ListScreen

@Composable
fun ProductsScreen(onAddProduct: () -> Unit, viewModel: ProductsViewModel = hiltViewModel()) {
    val products by viewModel.products.collectAsState()

    ListScreen("Products", actions = {
        IconButton(onClick = onAddProduct) { Icon(Icons.Default.Add, contentDescription = "Add product") }
    }) {
        items(products, key = { it.id }) { product ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(product.title, fontWeight = FontWeight.Bold)
                    Text("%.2f".format(product.base_price) + (product.compare_at_price?.let { " (was %.2f)".format(it) } ?: ""))
                    Text("${product.category ?: "No category"} · ${product.status}")
                }
            }
        }
    }
}
