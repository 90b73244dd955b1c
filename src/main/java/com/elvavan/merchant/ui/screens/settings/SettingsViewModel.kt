package com.elvavan.merchant.ui.screens.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvavan.merchant.data.model.MerchantUser
import com.elvavan.merchant.data.model.Store
import com.elvavan.merchant.data.repository.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repo: MerchantRepository
) : ViewModel() {

    val user: MerchantUser? = repo.currentUser

    private val _store = MutableStateFlow<Store?>(null)
    val store: StateFlow<Store?> = _store.asStateFlow()

    init {
        viewModelScope.launch {
            _store.value = repo.getStore().getOrNull()
        }
    }

    /**
     * Ends the session: the token and user go back to their signed-out values, so later requests
     * carry no valid token.
     */
    fun logout() {
        repo.authToken = ""
        repo.currentUser = null
    }
}
