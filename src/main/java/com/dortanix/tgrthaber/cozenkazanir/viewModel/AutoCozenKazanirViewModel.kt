/*
 * Holds the state of an automatic quiz screen as read-only StateFlows, each written only through
 * its private MutableStateFlow and a setter. Network calls go through CKRepository on the IO
 * dispatcher. Their results land in the question, results-table and competition-list flows, and
 * failures are mostly just logged. Two java.util.Timer instances drive the screen: a per-question
 * countdown from 30 that raises a timeout flag at zero, and a poller that refetches the question
 * every 2 seconds. The current question number is kept in SharedPreferences so
 * autoCheckQuestionStatus can compare it with a number the caller holds, and onCleared cancels
 * both timers.
 */
package com.dortanix.tgrthaber.cozenkazanir.viewModel

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.ViewModel

import com.dortanix.tgrthaber.cozenkazanir.model.PuanTablosu
import com.dortanix.tgrthaber.cozenkazanir.model.SoruResponse
import com.dortanix.tgrthaber.cozenkazanir.model.Yarismalar
import com.dortanix.tgrthaber.cozenkazanir.repository.CKRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AutoCozenKazanirViewModel @Inject constructor(
    private val repository: CKRepository,
    @ApplicationContext private val context: Context // Hilt ApplicationContext enjekte eder
) : ViewModel() {

    private val _yarismalarim = MutableStateFlow<List<Yarismalar>>(emptyList())
    var yarismalarim: StateFlow<List<Yarismalar>> = _yarismalarim

    private val _soruResponse = MutableStateFlow<SoruResponse?>(null)
    var soruResponse: StateFlow<SoruResponse?> = _soruResponse

    private val _errorMessage = MutableStateFlow<String?>(null)
    var errorMessage: StateFlow<String?> = _errorMessage

    private val _puanTablosu = MutableStateFlow<PuanTablosu?>(null)
    var puanTablosu: StateFlow<PuanTablosu?> = _puanTablosu

    private val _alertMessage = MutableStateFlow<String?>(null)
    var alertMessage: StateFlow<String?> = _alertMessage

    /**
     * Countdown timer, null when not running; stopTimer cancels and clears it, so startTimer never
     * leaves two running.
     */
    private var timer: Timer? = null
    /**
     * Seconds left for the current question; startTimer takes one off each second and resetTimer
     * puts it back to 30.
     */
    private val _time = MutableStateFlow(30)
    var time: StateFlow<Int> = _time

    /**
     * Polling timer set by startBigTimer; stopAutoBigTimer and stopBigTimer both cancel and clear
     * it.
     */
    private var bigTimer: Timer? = null

    private val _isTimeOutPresented = MutableStateFlow(false)
    var isTimeOutPresented: StateFlow<Boolean> = _isTimeOutPresented

    private val _isNextQuestionAlertPresented = MutableStateFlow(false)
    var isNextQuestionAlertPresented: StateFlow<Boolean> = _isNextQuestionAlertPresented

    private val _showErrorAlert = MutableStateFlow(false)
    var showErrorAlert: StateFlow<Boolean> = _showErrorAlert

    /**
     * Private prefs file in which saveAutoSoruNumber and getAutoSoruNumber keep the question
     * number.
     */
    val sharedPref: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)

    private val GUID_REF = "guid"
    private val AUTO_SORU_NUMBER_REF = "autoSoruNumber"

    private val _guid = MutableStateFlow<String?>(null)
    val guid: StateFlow<String?> = _guid

    /**
     * If savedNumber is null or differs from the stored number (stored 3, saved 4), the alert flag
     * is cleared and the countdown restarts from 30; if they match (3 and 3), only the
     * next-question alert flag is raised and the running timer is left alone.
     */
    fun autoCheckQuestionStatus(savedNumber: Int?) {
        val autoSoruNumber = getAutoSoruNumber()
        if (savedNumber == null || autoSoruNumber != savedNumber) {
            setIsNextQuestionAlertPresented(false)
            resetTimer()
        } else {
            setIsNextQuestionAlertPresented(true)
        }
    }

    /**
     * Publishes the body, which may be null, to soruResponse; on a non-success status or an
     * exception it only logs, so the previous question stays in the flow.
     */
    suspend fun autoSoru(guid: String) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.autoSoru(guid)
                try {
                    if (response.isSuccessful) {
                        setSoruResponse(response.body())
                    } else {
                        Log.e("autoSoru", "Başarısız: ${response.code()} - ${response.message()}")
                    }
                } catch (e: Exception) {
                    Log.e("autoSoru", "Hata: ${e.localizedMessage ?: "Bilinmeyen hata"}")
                }
            } catch (e: Exception) {
                Log.e("autoSoru", "Hata: ${e.localizedMessage ?: "Bilinmeyen hata"}")
            }
        }
    }

    /**
     * Unlike autoSoru, every failure path sets puanTablosu to null, so no earlier table remains
     * after a failed call.
     */
    suspend fun autoYarismaSonuc(guid: String) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.autoYarismaSonuc(guid)
                try {
                    if (response.isSuccessful) {
                        setPuanTablosu(response.body())
                    } else {
                        setPuanTablosu(null)
                        Log.e("autoYarismaSonuc", "Error: ${response.code()} - ${response.message()}")
                    }
                } catch (e: Exception) {
                    Log.e("autoYarismaSonuc", e.localizedMessage ?: "Bilinmeyen hata")
                    setPuanTablosu(null)
                }
            } catch (e: Exception) {
                Log.e("autoYarismaSonuc", e.localizedMessage ?: "Bilinmeyen hata")
                setPuanTablosu(null)
            }
        }
    }

    /**
     * A null body or a non-success status yields an empty list, while an exception only logs and
     * keeps the previous list.
     */
    suspend fun autoYarismalarim(guid: String) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.autoYarismalarim(guid)
                try {
                    if (response.isSuccessful) {
                        setYarismalarim(response.body() ?: emptyList())
                    } else {
                        setYarismalarim(emptyList())
                    }
                } catch (e: Exception) {
                    Log.e("autoYarismalarim", "Error occurred: ${e.localizedMessage ?: "Unknown error"}", e)
                }
            } catch (e: Exception) {
                Log.e("autoYarismalarim", "Error occurred: ${e.localizedMessage ?: "Unknown error"}", e)
            }
        }
    }

    /**
     * Returns 0 when no number has been saved yet.
     */
    fun getAutoSoruNumber(): Int {
        return sharedPref.getInt(AUTO_SORU_NUMBER_REF, 0)
    }

    /**
     * Stopping first keeps a single countdown; the value is set before starting, so the first tick
     * one second later shows 29.
     */
    fun resetTimer() {
        stopTimer()
        _time.value = 30
        startTimer()
    }

    /**
     * A null number is ignored and the stored value kept; apply updates the in-memory prefs at
     * once and writes to disk in the background.
     */
    fun saveAutoSoruNumber(soruNumber: Int?) {
        if (soruNumber != null) {
            with(sharedPref.edit()) {
                putInt(AUTO_SORU_NUMBER_REF, soruNumber)
                apply()
            }
        }
    }

    /**
     * The response is not inspected, so only a thrown exception counts as failure, and then the
     * function returns before the second log.
     */
    suspend fun sendAutoCoktanSecmeli(guid: String, secenek: String) {
        withContext(Dispatchers.IO) {
            try {
                repository.autoCoktanSecmeli(guid, secenek)
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e("autoCoktanSecmeli", it) }
                return@withContext
            }
            try {
                Log.e("autoCoktanSecmeli", "$guid - $secenek")
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e("autoCoktanSecmeli", it) }
            }
        }
    }

    fun setIsNextQuestionAlertPresented(value: Boolean) {
        _isNextQuestionAlertPresented.value = value
    }

    fun setIsTimeOutPresented(value: Boolean) {
        _isTimeOutPresented.value = value
    }

    /**
     * Cancels any earlier poller, then calls autoSoru every 2 seconds, first 2 seconds after this
     * call; each tick launches in a new scope, so cancelling the timer does not cancel a request
     * already in flight.
     */
    fun startBigTimer(guid: String) {
        stopAutoBigTimer()
        bigTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.IO) {
                            autoSoru(guid)
                        }
                    }
                }
            }, 2000, 2000)
        }
    }

    /**
     * Each tick computes the new value off the timer thread and writes it on Main; at 0, 30 ticks
     * after a reset, the countdown stops itself and sets the timeout flag, which stays true until
     * setIsTimeOutPresented changes it.
     */
    fun startTimer() {
        stopTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).launch(Dispatchers.Default) {
                        val newTime = _time.value - 1
                        withContext(Dispatchers.Main) {
                            _time.value = newTime
                            if (newTime <= 0) {
                                stopTimer()
                                _isTimeOutPresented.value = true
                            }
                        }
                    }
                }
            }, 1000, 1000)
        }
    }

    fun stopAutoBigTimer() {
        bigTimer?.cancel()
        bigTimer = null
    }

    fun stopBigTimer() {
        bigTimer?.cancel()
        bigTimer = null
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Cancelling both timers here stops their background threads from counting or polling after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        stopTimer()
        stopAutoBigTimer()
        super.onCleared()
    }

    fun setAlertMessage(value: String?) {
        _alertMessage.value = value
    }

    fun setErrorMessage(value: String?) {
        _errorMessage.value = value
    }

    fun setPuanTablosu(value: PuanTablosu?) {
        _puanTablosu.value = value
    }

    fun setShowErrorAlert(value: Boolean) {
        _showErrorAlert.value = value
    }

    fun setSoruResponse(value: SoruResponse?) {
        _soruResponse.value = value
    }

    fun setYarismalarim(value: List<Yarismalar>) {
        _yarismalarim.value = value
    }
}
