package com.dortanix.tgrthaber.cozenkazanir.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Launched from startBigTimer's timer task: loads the question on the IO dispatcher.
fun CozenKazanirViewModel.startBigTimerSoru(){
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            soru()
        }
    }
}

// Launched from startTimer's timer task: counts the timer down by one.
 fun CozenKazanirViewModel.tickTimer(){
     // The new value is read when the coroutine runs, so two ticks launched together can both read
     // the same count.
     viewModelScope.launch {
         val newTime=   _time.value -1
         withContext(Dispatchers.Main) {
             setTimerValue(newTime)
         }
     }
}
 /**
  * Runs on the main thread from tickTimer; at zero or below the timer stops and the time-out flag
  * is raised once per crossing.
  */
 fun CozenKazanirViewModel.setTimerValue(newTime:Int){
    _time.value = newTime
    if (newTime <= 0) {
        stopTimer()
        _isTimeOutPresented.value=true
    }
}
