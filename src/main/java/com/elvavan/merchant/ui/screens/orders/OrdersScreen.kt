package com.elvavan.merchant.ui.screens.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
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
import com.elvavan.merchant.data.model.Order
import com.elvavan.merchant.ui.screens.ListScreen

@Composable
fun OrdersScreen(onOrderClick: (String) -> Unit, viewModel: OrdersViewModel = hiltViewModel()) {
    val orders by viewModel.orders.collectAsState()

    ListScreen("Orders", actions = {
        IconButton(onClick = viewModel::refresh) { Icon(Icons.Default.Refresh, contentDescription = "Refresh") }
    }) {
        items(orders, key = { it.id }) { order -> OrderRow(order) { onOrderClick(order.id) } }
    }
}

/**
 * One order in a list: number, customer, total, status and fulfilment; a tap calls onClick.
 */
@Composable
fun OrderRow(order: Order, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(order.order_number, fontWeight = FontWeight.Bold)
            Text(order.customer_email)
            Text("%.2f %s · %s · %s".format(order.grand_total, order.currency, order.status, order.fulfillment_status))
        }
    }
}
