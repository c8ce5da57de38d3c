/*
 * Implements ICKRepository by forwarding each call one-to-one to a CKApi, with no caching, retries
 * or error mapping. Results come back as the untouched Retrofit Response, and exceptions from the
 * network layer propagate to the caller. Arguments are passed by name so that each CKApi default
 * URL stays in effect. The two answer-sending calls have no url parameter and are passed
 * positionally.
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

/**
 * The api instance is supplied from outside, so whoever builds it decides the base URL used by
 * sendCoktanSecmeli and sendCanliSoru.
 */
class CKRepository(private val api: CKApi) : ICKRepository {
    override suspend fun uyeislem(user: SendUser): Response<User> = api.uyeislem(user = user)

    override suspend fun sendSmsPassword(telNo: String): Response<CozenKazanirResponse> =
        api.sendSmsPassword(telNo = telNo)

    override suspend fun verifySmsCode(tel: String, code: String): Response<User> =
        api.verifySmsCode(tel = tel, code = code)

    override suspend fun verifyMailCode(email: String, code: String): Response<User> =
        api.verifyMailCode(email = email, code = code)

    override suspend fun updateName(guid: String, adSoyad: String): Response<CozenKazanirResponse> =
        api.updateName(guid = guid, adSoyad = adSoyad)

    override suspend fun deactivateUser(guid: String): Response<CozenKazanirResponse> =
        api.deactivateUser(guid = guid)

    override suspend fun sendMailPassword(email: String): Response<CozenKazanirResponse> =
        api.sendMailPassword(email = email)

    override suspend fun yarismaSonuc(guid: String): Response<PuanTablosu> =
        api.yarismaSonuc(guid = guid)

    override suspend fun autoSoru(guid: String): Response<SoruResponse> =
        api.autoSoru(guid = guid)

    /**
     * Maps the interface's autoCoktanSecmeli to the absolute auto answer endpoint, whereas
     * sendCoktanSecmeli below uses the relative path on the base URL host.
     */
    override suspend fun autoCoktanSecmeli(
        guid: String,
        secenek: String
    ): Response<CozenKazanirResponse> = api.autoSendCoktanSecmeli(guid = guid, secenek = secenek)

    override suspend fun soru(): Response<SoruResponse> = api.soru()

    override suspend fun uyeSession(guid: String): Response<User> =
        api.uyeSession(guid = guid)

    override suspend fun autoYarismalarim(guid: String): Response<List<Yarismalar>> =
        api.autoYarismalarim(guid = guid)

    override suspend fun autoYarismaSonuc(guid: String): Response<PuanTablosu> =
        api.autoYarişmaSonuc(guid = guid)

    override suspend fun yarismalarim(guid: String): Response<List<Yarismalar>> =
        api.yarismalarım(guid = guid)

    override suspend fun checkParticipation(guid: String): Response<CozenKazanirResponse> =
        api.checkParticipation(guid = guid)

    override suspend fun katilimSarti(): Response<List<KatilimSarti>> =
        api.katilimSarti()

    /**
     * Positional arguments work here because this API method has no leading url parameter; adding
     * one would shift guid into it.
     */
    override suspend fun sendCoktanSecmeli(
        guid: String,
        secenek: String
    ): Response<CozenKazanirResponse> = api.sendCoktanSecmeli(guid, secenek)

    /**
     * The Int answer passes through unchanged; its conversion to a query string happens in the
     * Retrofit layer.
     */
    override suspend fun sendCanliSoru(
        guid: String,
        canliCevap: Int
    ): Response<CozenKazanirResponse> = api.sendCanliSoru(guid, canliCevap)
}
