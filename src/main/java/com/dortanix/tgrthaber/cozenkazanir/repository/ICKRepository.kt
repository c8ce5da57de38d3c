/*
 * Defines the contract between callers and the quiz backend: account actions, question fetching,
 * answer submission and results. Every member is a suspend function returning a Retrofit Response.
 * Callers must therefore run inside a coroutine and check the status and a possibly null body
 * themselves. No member exposes a URL, which keeps the choice of endpoint inside the
 * implementation.
 */
package com.dortanix.tgrthaber.cozenkazanir.repository

import com.dortanix.tgrthaber.cozenkazanir.model.CozenKazanirResponse
import com.dortanix.tgrthaber.cozenkazanir.model.KatilimSarti
import com.dortanix.tgrthaber.cozenkazanir.model.PuanTablosu
import com.dortanix.tgrthaber.cozenkazanir.model.SendUser
import com.dortanix.tgrthaber.cozenkazanir.model.SoruResponse
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.cozenkazanir.model.Yarismalar

import retrofit2.Response

interface ICKRepository {
    suspend fun uyeislem(user: SendUser): Response<User>
    suspend fun sendSmsPassword(telNo: String): Response<CozenKazanirResponse>
    suspend fun sendMailPassword(email: String): Response<CozenKazanirResponse>
    /**
     * Phone and mail verification both yield a User on success, the same type that uyeislem and
     * uyeSession return.
     */
    suspend fun verifySmsCode(tel: String, code: String): Response<User>
    suspend fun verifyMailCode(email: String, code: String): Response<User>
    suspend fun updateName(guid: String, adSoyad: String): Response<CozenKazanirResponse>
    suspend fun deactivateUser(guid: String): Response<CozenKazanirResponse>
    suspend fun yarismaSonuc(guid: String): Response<PuanTablosu>
    suspend fun soru(): Response<SoruResponse>
    suspend fun autoSoru(guid: String): Response<SoruResponse>
    suspend fun uyeSession(guid: String): Response<User>
    suspend fun yarismalarim(guid: String): Response<List<Yarismalar>>
    /**
     * Most contest calls take only a guid string; the answer calls add the chosen option as a
     * string or, for sendCanliSoru, an Int.
     */
    suspend fun autoCoktanSecmeli(guid: String, secenek: String): Response<CozenKazanirResponse>
    suspend fun autoYarismalarim(guid: String): Response<List<Yarismalar>>
    suspend fun autoYarismaSonuc(guid: String): Response<PuanTablosu>
    suspend fun checkParticipation(guid: String): Response<CozenKazanirResponse>
    suspend fun katilimSarti(): Response<List<KatilimSarti>>
    suspend fun sendCoktanSecmeli(guid: String, secenek: String): Response<CozenKazanirResponse>
    suspend fun sendCanliSoru(guid: String, canliCevap: Int): Response<CozenKazanirResponse>

}
