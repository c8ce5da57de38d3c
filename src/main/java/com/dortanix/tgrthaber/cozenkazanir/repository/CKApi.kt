/*
 * Declares the Retrofit HTTP endpoints for membership, questions and contest data, spread over
 * three separate hosts. Most methods carry an absolute default @Url, so those requests go to that
 * host whatever the Retrofit base URL is. Only the two answer methods on the shared relative path
 * depend on the base URL. Every method is suspend and returns a Retrofit Response, so HTTP error
 * statuses come back as values to inspect, while transport failures are thrown. Apart from the
 * single JSON body, all arguments travel as query strings.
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Because url is the first parameter and has a default, Kotlin callers must pass the other
 * arguments by name; a positional call such as uyeSession(guid) would bind the guid to the URL
 * instead.
 */
interface CKApi {
    /**
     * Only this endpoint sends a request body: the SendUser is serialized by whatever converter
     * the Retrofit instance is configured with, and the header marks it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun uyeislem(
        @Url url: String = "https://members.quizapp.example/api/uye/uyeislem",
        @Body user: SendUser
    ): Response<User>

    /**
     * Like the other bodiless POSTs here, the phone number is carried in the query string, not in
     * a form or JSON body.
     */
    @POST
    suspend fun sendSmsPassword(
        @Url url: String = "https://members.quizapp.example/api/uye/send-sms-password",
        @Query("telefon") telNo: String
    ): Response<CozenKazanirResponse>

    @POST
    suspend fun sendMailPassword(
        @Url url: String = "https://members.quizapp.example/api/uye/send-mail-password",
        @Query("email") email: String
    ): Response<CozenKazanirResponse>


    /**
     * The guid argument is sent under the query key rnd, as it is in the answer-sending calls
     * below.
     */
    @GET
    suspend fun autoSoru(
        @Url url: String = "https://questions.quizapp.example/api/soru/auto",
        @Query("rnd") guid: String
    ): Response<SoruResponse>

    @POST
    suspend fun verifySmsCode(
        @Url url: String = "https://members.quizapp.example/api/uye/verify-sms-code",
        @Query("telefon") tel: String,
        @Query("code") code: String
    ): Response<User>

    @POST
    suspend fun verifyMailCode(
        @Url url: String = "https://members.quizapp.example/api/uye/verify-mail-code",
        @Query("email") email: String,
        @Query("code") code: String
    ): Response<User>

    @POST
    suspend fun updateName(
        @Url url: String = "https://members.quizapp.example/api/uye/update-name",
        @Query("guid") guid: String,
        @Query("adSoyad") adSoyad: String
    ): Response<CozenKazanirResponse>

    @POST
    suspend fun deactivateUser(
        @Url url: String = "https://members.quizapp.example/api/uye/deactivate",
        @Query("guid") guid: String
    ): Response<CozenKazanirResponse>

    @GET
    suspend fun autoSendCoktanSecmeli(
        @Url url: String = "https://contest.quizapp.example/m/auto_cevap",
        @Query("rnd") guid: String,
        @Query("secenek") secenek: String
    ): Response<CozenKazanirResponse>

    /**
     * A path starting with a slash is resolved against the host of the base URL, dropping any path
     * the base URL has; this method and sendCanliSoru share it and differ only in whether secenek
     * or canli_cevap is sent.
     */
    @GET("/m/cevap")
    suspend fun sendCoktanSecmeli(
        @Query("rnd") guid: String,
        @Query("secenek") secenek: String,
    ): Response<CozenKazanirResponse>

    /**
     * The Int is converted to its decimal string, so canliCevap = 3 is sent as canli_cevap=3.
     */
    @GET("/m/cevap")
    suspend fun sendCanliSoru(
        @Query("rnd") guid: String,
        @Query("canli_cevap") canliCevap: Int,
    ): Response<CozenKazanirResponse>


    @GET
    suspend fun autoYarişmaSonuc(
        @Url url: String = "https://contest.quizapp.example/api/yarisma/auto_yarisma_sonuc?",
        @Query("guid") guid: String
    ): Response<PuanTablosu>

    /**
     * Returns the same result type as autoYarişmaSonuc but is served by the membership host.
     */
    @GET
    suspend fun yarismaSonuc(
        @Url url: String = "https://members.quizapp.example/api/yarisma/sonuc",
        @Query("guid") guid: String
    ): Response<PuanTablosu>


    /**
     * No query parameters are sent, so every caller issues the identical request and can call it
     * without named arguments.
     */
    @GET
    suspend fun soru(
        @Url url: String = "https://questions.quizapp.example/api/soru/aktif"
    ): Response<SoruResponse>

    @GET
    suspend fun uyeSession(
        @Url url: String = "https://members.quizapp.example/api/uye/session",
        @Query("guid") guid: String
    ): Response<User>

    @GET
    suspend fun autoYarismalarim(
        @Url url: String = "https://contest.quizapp.example/api/uye/auto_yarismalarim",
        @Query("guid") guid: String
    ): Response<List<Yarismalar>>

    @GET
    suspend fun yarismalarım(
        @Url url: String = "https://members.quizapp.example/api/uye/yarismalarim",
        @Query("guid") guid: String
    ): Response<List<Yarismalar>>


    @GET
    suspend fun checkParticipation(
        @Url url: String = "https://members.quizapp.example/api/uye/check-participation",
        @Query("guid") guid: String
    ): Response<CozenKazanirResponse>

    @GET
    suspend fun katilimSarti(
        @Url url: String = "https://questions.quizapp.example/api/statick-icerik/all"
    ): Response<List<KatilimSarti>>

}
