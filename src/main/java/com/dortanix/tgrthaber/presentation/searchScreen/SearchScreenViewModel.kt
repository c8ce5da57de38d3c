package com.dortanix.tgrthaber.presentation.searchScreen

import androidx.lifecycle.ViewModel
import app.search.ui.SearchState
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import data.ContentRepository

/**
 * Exposes only a read-only initial state; nothing in this class writes to _state, so collectors
 * always see the starting SearchState with an empty list.
 */
@HiltViewModel
class SearchScreenViewModel @Inject constructor(
    private val repository: ContentRepository,
    private val firebaseViewModel: FirebaseViewModel
) : ViewModel() {
    private val _state = MutableStateFlow(SearchState(false, null, null, emptyList()))
    val state: StateFlow<SearchState> = _state
}
