package com.elvavan.merchant.ui.screens.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.elvavan.merchant.ui.screens.ListScreen
import com.elvavan.merchant.ui.screens.orders.OrderRow

@Composable
fun DashboardScreen(
    onOrderClick: (String) -> Unit,
    onAddProduct: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel()
) {
    val metrics by viewModel.metrics.collectAsState()
    val orders by viewModel.orders.collectAsState()

    ListScreen("Dashboard", actions = {
        IconButton(onClick = onAddProduct) { Icon(Icons.Default.Add, contentDescription = "Add product") }
    }) {
        metrics?.let { m ->
            item { MetricRow("Gross revenue", "%.2f".format(m.gross_revenue)) }
            item { MetricRow("Total orders", m.total_orders.toString()) }
            item { MetricRow("Average order value", "%.2f".format(m.avg_order_value)) }
            item { MetricRow("Pending fulfilment", m.pending_fulfillment.toString()) }
        }
        item { Text("Recent orders", style = MaterialTheme.typography.titleMedium) }
        items(orders.take(5), key = { it.id }) { order -> OrderRow(order) { onOrderClick(order.id) } }
    }
}

@Composable
private fun MetricRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value, fontWeight = FontWeight.Bold)
    }
}
