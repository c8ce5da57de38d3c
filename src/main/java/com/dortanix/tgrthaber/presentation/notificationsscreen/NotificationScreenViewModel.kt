/*
 * Fetches the notifications list once, when the view model is created, and exposes it with a
 * loading flag as a state flow; no other method fetches again, so a new fetch needs a new view
 * model.
 */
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
    val repository: ContentRepository,
    val firebaseViewModel: FirebaseViewModel
) : ViewModel() {
    val mutableState = MutableStateFlow(NotificationScreenState(loading = false))
    val state: StateFlow<NotificationScreenState> = mutableState

    init {
        viewModelScope.launch {
            // loading is set before the fetch so the screen shows progress; if getNotifications
            // throws, loading is never cleared.
            mutableState.update { it.copy(loading = true) }
            val notifications = repository.getNotifications()
            // update with copy keeps the other state fields, clears loading only after
            // getNotifications returns and stores its data field as the list.
            mutableState.update { it.copy(loading = false, notifications = notifications.data) }
        }
    }
}
