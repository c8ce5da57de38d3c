/*
 * Holds the state of a quiz and contest screen and talks to the repository for sign-in, questions,
 * answers, results and participation rules. Each piece of state is a private MutableStateFlow
 * exposed as a read-only StateFlow, and the UI observes those flows. Suspend methods move network
 * work onto Dispatchers.IO and write their outcome back through the set methods, usually logging
 * any failure instead of throwing it. The user's guid and the last question numbers are kept in
 * SharedPreferences, so sign-in and the answered-question check survive restarts. java.util.Timer
 * objects drive a 30-second answer countdown and a two-second question poll on background threads.
 */
package com.dortanix.tgrthaber.cozenkazanir.viewModel

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortanix.tgrthaber.cozenkazanir.model.KatilimSarti
import com.dortanix.tgrthaber.cozenkazanir.model.PuanTablosu
import com.dortanix.tgrthaber.cozenkazanir.model.SendUser
import com.dortanix.tgrthaber.cozenkazanir.model.SoruResponse
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.model.Yarismalar
import com.dortanix.tgrthaber.cozenkazanir.repository.CKRepository

import dagger.hilt.android.lifecycle.HiltViewModel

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
class CozenKazanirViewModel @Inject constructor(

    private val repository: CKRepository, private val context: Context
) : ViewModel() {

    /**
     * Every state pair below has the same shape: the underscored flow is written only inside the
     * ViewModel, and the public one is the same object typed as StateFlow so observers cannot
     * assign to it.
     */
    private var _yarismalarim = MutableStateFlow<List<Yarismalar>>(emptyList())
    var yarismalarim: StateFlow<List<Yarismalar>> = _yarismalarim

    private var _soruResponse = MutableStateFlow<SoruResponse?>(null)
    var soruResponse: StateFlow<SoruResponse?> = _soruResponse

    private var _isSignedIn = MutableStateFlow(false)
    var isSignedIn: StateFlow<Boolean> = _isSignedIn

    private var _errorMessage = MutableStateFlow<String?>(null)
    var errorMessage: StateFlow<String?> = _errorMessage

    private var _currentUser = MutableStateFlow<User?>(null)
    var currentUser: StateFlow<User?> = _currentUser

    private var _katilimSarti = MutableStateFlow<List<KatilimSarti>?>(null)
    var katilimSarti: StateFlow<List<KatilimSarti>?> = _katilimSarti

    private var _puanTablosu = MutableStateFlow<PuanTablosu?>(null)
    var puanTablosu: StateFlow<PuanTablosu?> = _puanTablosu

    private var _alertMessage = MutableStateFlow<String?>(null)
    var alertMessage: StateFlow<String?> = _alertMessage

    /**
     * The countdown starts at 30 seconds. This flow and the timeout flag are internal rather than
     * private, so other code in the module can write them directly.
     */
    internal var _time = MutableStateFlow(30)
    var time: StateFlow<Int> = _time

    internal var _isTimeOutPresented = MutableStateFlow(false)
    var isTimeOutPresented: StateFlow<Boolean> = _isTimeOutPresented

    private var _isNextQuestionAlertPresented = MutableStateFlow(false)
    var isNextQuestionAlertPresented: StateFlow<Boolean> = _isNextQuestionAlertPresented

    private var _showKod = MutableStateFlow(false)
    var showKod: StateFlow<Boolean> = _showKod

    private var _showErrorAlert = MutableStateFlow(false)
    var showErrorAlert: StateFlow<Boolean> = _showErrorAlert

    /**
     * At most one instance of each timer is kept, because every start method cancels the previous
     * timer before it creates a new one.
     */
    private var timer: Timer? = null
    private var bigTimer: Timer? = null
    private var autoBigTimer: Timer? = null

    /**
     * Private app preferences hold the guid and the two question numbers under the keys below.
     * They are read synchronously on whatever thread calls the getters.
     */
    val sharedPref: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
    private val GUID_REF = "guid"
    private val SORU_NUMBER_REF = "soruNumber"
    private val AUTO_SORU_NUMBER_REF = "autoSoruNumber"


    /**
     * The in-memory guid can differ from the stored one. Session failures clear this flow but
     * leave the value in preferences.
     */
    private val _guid = MutableStateFlow<String?>(null)
    val guid: StateFlow<String?> = _guid

    fun setGuid(value: String?) {
        _guid.value = value
    }

    fun setIsNextQuestionAlertPresented(value: Boolean) {
        _isNextQuestionAlertPresented.value = value
    }

    fun setIsTimeOutPresented(value: Boolean) {
        _isTimeOutPresented.value = value
    }

    /**
     * Only the stored copy is removed here; callers clear the guid flow themselves.
     */
    private fun deleteguid() {
        sharedPref.edit().remove(GUID_REF).apply()
    }

    /**
     * A null guid writes nothing, so any earlier stored guid is kept.
     */
    private fun saveguid(guid: String?) {
        guid?.let {
            with(sharedPref.edit()) {
                putString(GUID_REF, it)
                apply()
            }
        }
    }

    /**
     * Works the same way as checkQuestionStatus but compares against the automatic question
     * number. For example, with 4 stored and savedNumber 4 the alert is shown; with savedNumber 5
     * or null, the alert is hidden and the 30-second countdown restarts.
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
     * A null guid returns false without a network call. A successful response with no body also
     * yields false, and so do an error status or an exception, so callers cannot tell "not
     * participated" apart from a failure.
     */
    suspend fun checkParticipation(guid: String?): Boolean {
        if (guid == null) {
            Log.e("checkParticipation", "Guid is null")
            return false
        }

        return withContext(Dispatchers.IO) {
            try {
                val response = repository.checkParticipation(guid)
                if (response.isSuccessful) {
                    response.body()?.hasParticipated ?: false
                } else {
                    Log.e("checkParticipation", "Başarısız: ${response.errorBody()?.string()}")
                    false
                }
            } catch (e: Exception) {
                Log.e("checkParticipation", "Hata: ${e.localizedMessage ?: "Bilinmeyen hata"}")
                false
            }
        }
    }

    /**
     * Decides whether the current question was already handled. If the stored number equals
     * savedNumber, the alert is shown. Otherwise, the alert is hidden and the countdown is reset.
     * When nothing is stored the default is 0, so savedNumber 0 also counts as a match.
     */
    fun checkQuestionStatus(savedNumber: Int?) {
        val soruNumber = getSoruNumber()
        if (savedNumber == null || soruNumber != savedNumber) {
            setIsNextQuestionAlertPresented(false)
            resetTimer()
        } else {
            setIsNextQuestionAlertPresented(true)
        }
    }

    /**
     * The guid is set before uyeSession runs because uyeSession may clear it. The signed-in flag
     * is then taken from whether the guid survived the session check. The stored guid is not
     * deleted on failure, so the next call tries the session again.
     */
    suspend fun checkSignInStatus() {
        val savedGuid = getSavedGuid()
        if (savedGuid == null) {
            setGuid(null)
            setSignedIn(false)
        } else {
            setGuid(savedGuid)
            uyeSession(savedGuid)
            setSignedIn(_guid.value != null)
        }
    }

    /**
     * The repository call comes first with no try/catch. If it throws, the exception reaches the
     * caller and the local sign-out steps below do not run.
     */
    suspend fun deactivateUser(guid: String?) {
        repository.deactivateUser(guid.orEmpty())
        setGuid(null)
        setSignedIn(false)
        deleteguid()
    }

    /**
     * Returns 0 when no automatic question number has been saved yet.
     */
    fun getAutoSoruNumber(): Int {
        return sharedPref.getInt(AUTO_SORU_NUMBER_REF, 0)
    }

    fun getSoruNumber(): Int {
        return sharedPref.getInt(SORU_NUMBER_REF, 0)
    }

    fun getSavedGuid(): String? {
        return sharedPref.getString(GUID_REF, null)
    }

    /**
     * Stopping before restarting keeps the old timer from decrementing the freshly reset value.
     */
    fun resetTimer() {
        stopTimer()
        _time.value = 30
        startTimer()
    }

    /**
     * Null is ignored, and apply() updates the in-memory preferences at once while writing to disk
     * in the background.
     */
    fun saveAutoSoruNumber(soruNumber: Int?) {
        soruNumber?.let {
            with(sharedPref.edit()) {
                putInt(AUTO_SORU_NUMBER_REF, it)
                apply()
            }
        }
    }



    /**
     * Same write pattern as saveAutoSoruNumber, under the regular question key.
     */
    fun saveSoruNumber(soruNumber: Int?) {
        soruNumber?.let {
            with(sharedPref.edit()) {
                putInt(SORU_NUMBER_REF, it)
                apply()
            }
        }
    }

    /**
     * Missing profile fields become the literal text "null" rather than an empty value. The
     * request runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
     */
    fun signInWithGoogle(adSoyad: String?, email: String?, resim: String?) {
        val googleUser = SendUser(
            "google",
            "0",
            adSoyad ?: "null",
            resim ?: "null",
            email ?: "null"
        )

        // Coroutine başlat
        viewModelScope.launch {
            uyeislem(googleUser)
        }
    }
    /**
     * Fire-and-forget: the repository result is ignored, and exceptions are only logged.
     */
    suspend fun sendCanliSoru(guid: String?, canliCevap: Int) {
        withContext(Dispatchers.IO) {
            try {
                repository.sendCanliSoru(guid.orEmpty(), canliCevap)
            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e("sendCanliSoru", it) }

            }
        }

    }

    /**
     * The selected option is logged after the request. A null option is sent as an empty string
     * but logs as "null".
     */
    suspend fun sendCoktanSecmeli(guid: String?, secenek: String?) {
        withContext(Dispatchers.IO) {
            try {
                repository.sendCoktanSecmeli(guid.orEmpty(), secenek.orEmpty())

                Log.e("sendCoktanSecmeli", "$secenek")

            } catch (e: Exception) {
                e.localizedMessage?.let { Log.e("sendCoktanSecmeli", it) }

            }
        }

    }

    /**
     * A successful call replaces the question, even with a null body. An error status or exception
     * leaves the previous question in place.
     */
    suspend fun soru() {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.soru()
                if (response.isSuccessful) {
                    setSoruResponse(response.body())
                } else {
                    Log.e("soru", "Başarısız: ${response.code()} - ${response.message()}")
                }
            } catch (e: Exception) {
                Log.e("soru", "Hata: ${e.localizedMessage ?: "Bilinmeyen hata"}")
            }
        }
    }

    /**
     * The first poll fires two seconds after start, not immediately. The task runs on the Timer's
     * own thread, not the main thread.
     */
    fun startBigTimer() {
        stopBigTimer()
        bigTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Polls the current question every two seconds
                    startBigTimerSoru()
                }
            }, 2000, 2000)
        }


    }

    /**
     * The first tick comes one second after start, so a full countdown from 30 takes about 30
     * seconds.
     */
    fun startTimer() {
        stopTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Counts the answer time down once a second and flags the timeout at zero
                    tickTimer()
                }
            }, 1000, 1000)
        }
    }

    /**
     * Cancelling and nulling does nothing when no timer exists, so the stop methods can be called
     * repeatedly.
     */
    fun stopAutoBigTimer() {
        autoBigTimer?.cancel()
        autoBigTimer = null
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
     * On success, the server's message is shown and the session is reloaded so currentUser picks
     * up the new name. On failure, the body's message is used if present, otherwise a fixed
     * fallback text. Exceptions set a generic retry message.
     */
    suspend fun updateNames(guid: String?, adSoyad: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.updateName(guid.orEmpty(), adSoyad.orEmpty())
                if (response.isSuccessful) {
                    val message = response.body()?.mesaj

                    setAlertMessage(message)
                    uyeSession(guid)
                } else {
                    val errorMessage = response.body()?.mesaj ?: "İsim güncelleme başarısız"

                    setAlertMessage(errorMessage)
                    Log.e("updateName", "Error: ${response.code()} - ${response.message()}")
                }
            } catch (e: Exception) {
                Log.e("updateName", "Exception: ${e.localizedMessage}")
                setAlertMessage("Bir hata oluştu, lütfen tekrar deneyin.")
            }
        }
    }

    /**
     * A successful response sets the user even when the body is null and marks the user signed in.
     * Failure clears the user and the guid flow but leaves isSignedIn unchanged, so callers such
     * as checkSignInStatus derive the flag themselves.
     */
    suspend fun uyeSession(guid: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.uyeSession(guid.orEmpty())
                if (response.isSuccessful) {
                    val user = response.body()
                    setCurrentUser(user)
                    setSignedIn(true)
                } else {
                    setCurrentUser(null)
                    setGuid(null)
                    Log.e("uyeSession", "Error: ${response.code()} - ${response.message()}")
                }
            } catch (e: Exception) {
                Log.e("uyeSession", e.localizedMessage ?: "Bilinmeyen hata")
                setCurrentUser(null)
                setGuid(null)
            }
        }
    }

    /**
     * Registers or logs in with the given user. The guid is persisted before it is published to
     * the flow. If the body or its guid is null, the user still counts as signed in, but nothing
     * is stored and the guid flow becomes null.
     */
    suspend fun uyeislem(user: SendUser) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.uyeislem(user)
                if (response.isSuccessful) {
                    val userResponse = response.body()
                    setCurrentUser(userResponse)
                    setSignedIn(true)

                    saveguid(userResponse?.guid)
                    setGuid(userResponse?.guid)
                } else {
                    setSignedIn(false)
                    setGuid(null)
                    Log.e("uyeislem", "Error: ${response.code()} - ${response.message()}")
                }
            } catch (e: Exception) {
                Log.e("uyeislem", e.localizedMessage ?: "Bilinmeyen hata")
                setSignedIn(false)
                setGuid(null)
            }
        }
    }

    /**
     * The body is read before the status check. An error status raises the error alert, while an
     * exception only logs and clears state, so the alert is not shown for network failures.
     */
    suspend fun verifyMailCode(email: String?, code: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.verifyMailCode(email.orEmpty(), code.orEmpty())
                val user = response.body()
                if (response.isSuccessful) {
                    setCurrentUser(user)
                    setSignedIn(true)

                    saveguid(user?.guid)
                    setGuid(user?.guid)
                } else {
                    setSignedIn(false)
                    setGuid(null)
                    setShowErrorAlert(true)
                }
            } catch (e: Exception) {
                Log.e("verifyMailCode", e.localizedMessage ?: "Unknown error")
                setSignedIn(false)
                setGuid(null)
            }
        }
    }

    /**
     * Unlike verifyMailCode, an error status here leaves the guid flow as it was and only clears
     * the signed-in flag.
     */
    suspend fun verifySmsCode(telNo: String?, code: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.verifySmsCode(telNo.orEmpty(), code.orEmpty())
                val user = response.body()
                if (response.isSuccessful) {
                    setCurrentUser(user)
                    setSignedIn(true)

                    saveguid(user?.guid)
                    setGuid(user?.guid)
                } else {
                    setSignedIn(false)
                    setShowErrorAlert(true)
                }
            } catch (e: Exception) {
                Log.e("verifySmsCode", e.localizedMessage ?: "Unknown error")
                setSignedIn(false)
                setGuid(null)
            }
        }
    }

    /**
     * The score table is reset to null on any failure, so stale results are not kept.
     */
    suspend fun yarismaSonuc(guid: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.yarismaSonuc(guid.orEmpty())
                if (response.isSuccessful) {
                    setPuanTablosu(response.body())
                } else {
                    setPuanTablosu(null)
                    Log.e(
                        "yarismaSonuc",
                        "Error: ${response.code()} - ${response.message()}"
                    )
                }
            } catch (e: Exception) {
                Log.e("yarismaSonuc", e.localizedMessage ?: "Bilinmeyen hata")
                setPuanTablosu(null)
            }
        }
    }

    /**
     * A null body becomes an empty list. An exception leaves the previous list untouched and logs
     * the throwable with its stack trace.
     */
    suspend fun yarismalarim(guid: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.yarismalarim(guid.orEmpty())
                if (response.isSuccessful) {
                    val yarismalarimList = response.body() ?: emptyList()
                    setYarismalarim(yarismalarimList)
                } else {
                    setYarismalarim(emptyList())
                }
            } catch (e: Exception) {
                Log.e(
                    "yarismalarım",
                    "Error occurred: ${e.localizedMessage ?: "Unknown error"}",
                    e
                )
            }
        }
    }

    /**
     * Only a successful response updates the rules. Error statuses are ignored silently, and
     * exceptions are logged.
     */
    suspend fun getKatilimSarti() {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.katilimSarti()
                if (response.isSuccessful) {
                    setKatilimSarti(response.body())
                }
            } catch (e: Exception) {
                Log.e("sendMailPassword", e.localizedMessage ?: "Bilinmeyen hata")
            }
        }
    }

    /**
     * Exactly one of the code-entry flag and the error flag ends up true. Success shows the code
     * field, and any failure shows the error instead.
     */
    suspend fun sendSmsPassword(telNo: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.sendSmsPassword(telNo.orEmpty())
                if (response.isSuccessful) {
                    setShowKod(true)
                    setShowErrorAlert(false)

                } else {
                    setShowErrorAlert(true)
                    setShowKod(false)
                }
            } catch (e: Exception) {
                setShowErrorAlert(true)
                setShowKod(false)
                Log.e("sendMailPassword", e.localizedMessage ?: "Bilinmeyen hata")
            }
        }
    }

    /**
     * Mirrors sendSmsPassword for e-mail: success shows the code field, and an error status or
     * exception shows the error alert.
     */
    suspend fun sendMailPassword(email: String?) {
        withContext(Dispatchers.IO) {
            try {
                val response = repository.sendMailPassword(email.orEmpty())
                if (response.isSuccessful) {
                    setShowKod(true)
                    setShowErrorAlert(false)
                } else {
                    setShowErrorAlert(true)
                    setShowKod(false)
                }
            } catch (e: Exception) {
                setShowErrorAlert(true)
                setShowKod(false)
                Log.e("sendMailPassword", e.localizedMessage ?: "Bilinmeyen hata")
            }
        }
    }


    /**
     * The setters write straight to the backing flows. The network methods call them from the IO
     * dispatcher, which works because MutableStateFlow value updates are thread-safe.
     */
    fun setYarismalarim(value: List<Yarismalar>) {
        _yarismalarim.value = value
    }

    fun setSoruResponse(value: SoruResponse?) {
        _soruResponse.value = value
    }

    fun setSignedIn(value: Boolean) {
        _isSignedIn.value = value
    }

    fun setErrorMessage(value: String?) {
        _errorMessage.value = value
    }

    fun setCurrentUser(value: User?) {
        _currentUser.value = value
    }

    fun setKatilimSarti(value: List<KatilimSarti>?) {
        _katilimSarti.value = value
    }

    fun setPuanTablosu(value: PuanTablosu?) {
        _puanTablosu.value = value
    }

    fun setAlertMessage(value: String?) {
        _alertMessage.value = value
    }

    fun setShowKod(value: Boolean) {
        _showKod.value = value
    }

    fun setShowErrorAlert(value: Boolean) {
        _showErrorAlert.value = value
    }
}
