/*
 * Holds the Dravanex screen's state as a StateFlow and starts a refresh as soon as the view model
 * is built. refreshDravanexAction receives the view model itself, so it can reach the repository,
 * firebase and mutableState.
 */
package com.dortanix.tgrthaber.presentation.dravanex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import data.ContentRepository
import app.dravanex.refreshDravanexAction
import app.dravanex.DravanexScreenState

@HiltViewModel
class DravanexScreenViewModel @Inject constructor(
    val repository: ContentRepository,
    val firebase: FirebaseViewModel
) : ViewModel() {

    /**
     * Starts not loading, with every other field null.
     */
    val mutableState = MutableStateFlow(
        DravanexScreenState(false, null, null, null, null)
    )
    val state: StateFlow<DravanexScreenState> = mutableState

    init {
        // Launched in viewModelScope, so the refresh is cancelled when the view model is cleared.
        viewModelScope.launch { refreshDravanexAction(this@DravanexScreenViewModel) }
    }
}
