/*
 * Takes JSON sent from page JavaScript and writes it to the debug log, first raw and then as a
 * summary of URL, method, status and bodies.
 */
package app.common.ui

import android.util.Log
import android.webkit.JavascriptInterface
import org.json.JSONObject
import kotlin.text.trimIndent

private const val TAG = "WebViewFetchData"

class FetchLogBridge {
    @JavascriptInterface
    fun onFetchBody(json: String) {
        Log.d(TAG, "Gelen JSON: $json")
        // getString and getInt throw if url or status is missing, so such input is logged only
        // raw. Method defaults to GET and the bodies to empty.
        try {
            val obj = JSONObject(json)
            Log.d(
                TAG,
                """
                ➤ URL: ${obj.getString("url")}
                ➤ Method: ${obj.optString("method", "GET")}
                ➤ Status: ${obj.getInt("status")}
                ➤ Gönderilen Body: ${obj.optString("requestBody", "")}
                ➤ Gelen Body: ${obj.optString("responseBody", "")}
            """.trimIndent()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
