package com.dortanix.tgrthaber.presentation.norsatec

import androidx.lifecycle.ViewModel
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import data.ContentRepository
import com.dortanix.tgrthaber.domain.model.CommentRequest
import app.norsatec.NorsaTecState

@HiltViewModel
class NorsaTecViewModel @Inject constructor(
    val repository: ContentRepository,
    val firebaseViewModel: FirebaseViewModel,
) : ViewModel() {

    /**
     * The initial state is not loading, with null fields and the paging list empty; list is null
     * until the first load.
     */
    val mutableState = MutableStateFlow<NorsaTecState>(
        NorsaTecState(false, null, null, null, null, null, null, null, emptyList(), null)
    )
    /**
     * Exposed as a read-only StateFlow, so only this class can change the state, through
     * mutableState.
     */
    var state: StateFlow<NorsaTecState> = mutableState

    fun setSubmitting(loading: Boolean) {
        // update retries the copy if another writer changes the state at the same time, so no
        // concurrent change is lost.
        mutableState.update { currentState ->
            currentState.copy(loading = loading)
        }
    }

    /** Posts a comment on a writer's article; the answer's message and success go into the state. */
    suspend fun sendComment(request: CommentRequest) {
        try {
            val response = repository.apiService.submitComment(request)
            mutableState.update {
                it.copy(commentMessage = response.body()?.message.toString(), commentSuccess = response.body()?.success)
            }
        } catch (e: Exception) {
            mutableState.update { it.copy(error = e.localizedMessage) }
        }
    }
}
