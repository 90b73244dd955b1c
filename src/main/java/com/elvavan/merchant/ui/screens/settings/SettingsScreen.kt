package com.elvavan.merchant.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(onLogout: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val store by viewModel.store.collectAsState()

    Scaffold(topBar = { TopAppBar(title = { Text("Settings") }) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            viewModel.user?.let {
                Text(it.full_name, style = MaterialTheme.typography.titleMedium)
                Text(it.email)
                Text("Role: ${it.role}")
            }
            store?.let {
                Text(it.name, style = MaterialTheme.typography.titleMedium)
                Text("Currency: ${it.currency}")
                Text("Timezone: ${it.timezone}")
            }
            Button(onClick = { viewModel.logout(); onLogout() }, modifier = Modifier.fillMaxWidth()) {
                Text("Log out")
            }
        }
    }
}
