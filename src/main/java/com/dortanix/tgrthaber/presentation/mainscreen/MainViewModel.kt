package com.dortanix.tgrthaber.presentation.mainscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainscreen.MainScreenState
import app.mainscreen.RefreshMenuLauncher
import data.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: ContentRepository,
    val bookmarkRepository: ContentRepository
) : ViewModel() {

    /*
    MainScreenState' i temel alan bir mutableFlow oluşturuyoruz bu rviewmodel içerisinde değer değişecek bilgisi içerde
    ancak viewmodel da başka bir değişkende mutableStatedan geri dönen değeri bu tipte state olarak uild ediyoruz
    mutable olan için mutable isim vuruyoruz alttan çizgi ile mutableState
    stateflow olan state için direct state deyip stateflow olarak belirliyoruz.
     */
    val mutableState = MutableStateFlow(MainScreenState(false, null, null))
    /**
     * Exposed as a read-only StateFlow so only this ViewModel can write through mutableState;
     * collectors always see the latest MainScreenState.
     */
    val state : StateFlow<MainScreenState> = mutableState
    // Ekran açılınca çalıştırmak istediğimiz etkileşimlerde scope içinde yapıyoruz
    init {
        // Runs once at construction in viewModelScope, so the work is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(block = RefreshMenuLauncher(this))
    }


}
