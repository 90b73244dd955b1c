package com.elvavan.merchant.ui.screens.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.elvavan.merchant.data.model.Order

private val orderStatuses = listOf("pending", "processing", "completed", "cancelled")
private val fulfillmentStatuses = listOf("unfulfilled", "fulfilled")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDetailScreen(onBack: () -> Unit, viewModel: OrderDetailViewModel = hiltViewModel()) {
    val order by viewModel.order.collectAsState()
    val loadFailed by viewModel.loadFailed.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Order") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                }
            )
        }
    ) { padding ->
        val modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)
        order?.let { OrderDetailContent(it, viewModel, modifier) }
            ?: Text(if (loadFailed) "The order could not be loaded" else "Loading...", modifier)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun OrderDetailContent(order: Order, viewModel: OrderDetailViewModel, modifier: Modifier) {
    var status by remember(order.status) { mutableStateOf(order.status) }
    var fulfillment by remember(order.fulfillment_status) { mutableStateOf(order.fulfillment_status) }
    var tracking by remember { mutableStateOf("") }
    val money = { amount: Double -> "%.2f %s".format(amount, order.currency) }

    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Column {
                Text(order.order_number, style = MaterialTheme.typography.titleLarge)
                Text(order.customer_email)
                Text("Status: ${order.status}")
                Text("Payment: ${order.payment_status}")
                Text("Fulfilment: ${order.fulfillment_status}")
            }
        }
        items(order.items, key = { it.id }) { item ->
            Column {
                Text(item.title, fontWeight = FontWeight.Bold)
                Text("SKU ${item.sku} · ${item.quantity} × ${money(item.unit_price)} = ${money(item.total_price)}")
            }
        }
        item {
            Column {
                Text("Subtotal: ${money(order.subtotal)}")
                Text("Tax: ${money(order.tax_total)}")
                Text("Shipping: ${money(order.shipping_total)}")
                Text("Total: ${money(order.grand_total)}", fontWeight = FontWeight.Bold)
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    orderStatuses.forEach { FilterChip(status == it, { status = it }, { Text(it) }) }
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    fulfillmentStatuses.forEach { FilterChip(fulfillment == it, { fulfillment = it }, { Text(it) }) }
                }
                OutlinedTextField(
                    value = tracking,
                    onValueChange = { tracking = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Tracking number") },
                    singleLine = true,
                )
                Button(onClick = { viewModel.updateStatus(status, fulfillment, tracking) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Update order")
                }
            }
        }
    }
}
