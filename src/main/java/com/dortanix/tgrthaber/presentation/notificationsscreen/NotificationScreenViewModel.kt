package com.dortanix.tgrthaber.presentation.notificationsscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notifications.NotificationScreenState
import javax.inject.Inject

@HiltViewModel
class NotificationScreenViewModel @Inject constructor(
    private val repository: ContentRepository,
    private val firebaseViewModel: FirebaseViewModel
) : ViewModel() {
    private val _state = MutableStateFlow(NotificationScreenState())
    val state: StateFlow<NotificationScreenState> = _state

    /**
     * Notifications load once when the ViewModel is created; there is no reload path here.
     */
    init {
        viewModelScope.launch {
            // isLoading is set before the fetch so the screen shows progress; if getNotifications
            // throws, isLoading is never cleared.
            _state.update { it.copy(isLoading = true) }
            val notifications = repository.getNotifications()
            _state.update { it.copy(isLoading = false, notifications = notifications) }
        }
    }
}
