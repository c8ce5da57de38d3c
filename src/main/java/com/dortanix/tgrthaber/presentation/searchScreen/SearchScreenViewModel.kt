/*
 * Holds the search screen's UI state in one StateFlow, seeded with a fixed initial value, for the
 * screen to collect.
 */
package com.dortanix.tgrthaber.presentation.searchScreen

import androidx.lifecycle.ViewModel
import app.search.ui.SearchScreenState
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import data.ContentRepository

/**
 * Starts with an empty result list; SearchFetchLambda writes the search's states to
 * mutableStateFlow.
 */
@HiltViewModel
class SearchScreenViewModel @Inject constructor(
    val repository: ContentRepository,
    val firebaseViewModel: FirebaseViewModel
) : ViewModel() {
    val mutableStateFlow = MutableStateFlow(SearchScreenState(false, null, null, emptyList()))
    /**
     * The same flow as mutableStateFlow, typed read-only so collectors cannot set values through
     * it.
     */
    val state: StateFlow<SearchScreenState> = mutableStateFlow
}
