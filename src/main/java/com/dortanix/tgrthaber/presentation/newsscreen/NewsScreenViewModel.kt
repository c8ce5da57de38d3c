package com.dortanix.tgrthaber.presentation.newsscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dortanix.tgrthaber.domain.model.DetailResponse
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import data.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import app.newsscreen.NewsScreenState
import storage.FileStorage
import javax.inject.Inject

@HiltViewModel
class NewsScreenViewModel @Inject constructor(
    private val repository: ContentRepository,
    bookmarkRepository: ContentRepository,
    firebaseViewModel: FirebaseViewModel,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _state = MutableStateFlow(NewsScreenState())
    var state: StateFlow<NewsScreenState> = _state

    val fullscreen = mutableStateOf(false)

    private fun setFullscreen(value: Boolean) {
        fullscreen.value = value
    }

    /**
     * Despite its name, this sets commentSuccess on the state, not the fullscreen flag.
     */
    fun updateStateFullscreen(value: Boolean) {
        _state.update {
            it.copy(commentSuccess = value)
        }
    }
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Preferences are read from the private "autoplay" file.
     */
    @SuppressLint("CommitPrefEdits")
    private val sharedPreferences = context.getSharedPreferences("autoplay", MODE_PRIVATE)

    /**
     * Autoplay starts false on every ViewModel creation; nothing shown reads it from
     * sharedPreferences.
     */
    private val _autoplay =
        MutableStateFlow(false)
    val autoplay = _autoplay

    private fun setIsAutoplay(status: Boolean) {
        _autoplay.value = status
    }

     /**
      * Returns null both when detail.json is missing or blank and when its content fails to
      * decode, so callers cannot tell the two apart.
      */
     fun loadDetail(): DetailResponse? {
        val json = FileStorage.readFile(context, "detail.json")
        return if(json.isNullOrBlank()) {
            null
        } else{
            try {
                // Unknown keys in the stored file are ignored, so extra fields do not make
                // decoding fail.
                this.json.decodeFromString(DetailResponse.serializer(), json)
            }catch (e: Exception) {
                null
            }
        }
    }
}
