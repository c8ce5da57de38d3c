package com.dortanix.tgrthaber.presentation.categoryscreen

import androidx.lifecycle.ViewModel
import app.categoryscreen.CategoryScreenState
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import data.ContentRepository

/**
 * ViewModel for the category screen, responsible for handling category-related logic and state.
 *
 * This ViewModel is responsible for managing the state of the category screen, including the list of items, selected category, and loading progress.
 * It provides a flow of state that can be observed by the UI.
 *
 * @param repository The content repository from the data source.
 * @param firebaseViewModel The Firebase ViewModel.
 */
@HiltViewModel
class CategoryScreenViewModel @Inject constructor(
    val repository: ContentRepository,
    val firebase: FirebaseViewModel
) : ViewModel() {

    /**
     * The internal mutable state of the category screen.
     */
    private val mutableState: MutableStateFlow<CategoryScreenState> =
        MutableStateFlow(
            CategoryScreenState(
                loading = false,
                error = null
            )
        )

    /**
     * The publicly exposed state of the category screen.
     */
    var state: MutableStateFlow<CategoryScreenState> = mutableState
}
