/*
 * Sends blocking HTTP POSTs through one shared OkHttp client. postJson sends a JSON body, and
 * uploadWordText sends a URL-encoded word as a form field with a custom User-Agent and device
 * headers. Both return the response body as text, or null when there is none, and let network
 * exceptions reach the caller.
 */
package app.audio

import android.content.Context
import android.os.Build
import logging.Logger2
import miui.os.Build.IS_ALPHA_BUILD
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import nortetra.core.AppEnvironment
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object HttpRequestUtils {
    /**
     * Built once, when the object is first used. On non-alpha builds the alpha marker is an empty
     * string, so the text runs straight from the Device part to " OS/".
     */
    val userAgent: String = Build.MODEL + "; MIAI/" + AppEnvironment.getVersionName() + " Build/"+AppEnvironment.getVersionCode() + " Device/" +
            Build.DEVICE + (if (IS_ALPHA_BUILD) " ALPHA/" else "") + " OS/" + Build.VERSION.RELEASE + " SDK/" + Build.VERSION.SDK_INT

    private val httpClient: OkHttpClient = OkHttpClient()

    fun postJson(url: String, content: String): String? {
        val request: Request = Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json; charset\u003dutf-8")
            .post(content.toRequestBody("application/json; charset\u003dutf-8".toMediaType()))
            .build()
        // execute blocks the calling thread, and use closes the response after the body is read.
        httpClient.newCall(request).execute().use { response ->
            val body = response.body
            return body?.string()
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun uploadWordText(context: Context, word: String, url: String): String? {
        val text = URLEncoder.encode(word, "utf-8")
        Logger2.debug("OkHttpUtil", "uploadWordText, text\u003d$text")
        val request: Request = Request.Builder()
            .url(url)
            .header("User-Agent", userAgent)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("ai_client_id", "YOUR_AI_CLIENT_ID")
            .addHeader("ai_miot_did", DeviceUtil.getDeviceId(context))
            .post("word\u003d$text".toRequestBody())
            .build()
        // The body is returned whatever the status code, so an error response comes back like a
        // success. Only the log shows the code and isSuccessful.
        httpClient.newCall(request).execute().use { response ->
            val code = response.code
            val body = response.body
            val res: String? = if (body != null) body.string() else null
            Logger2.warn(
                "OkHttpUtil",
                "uploadWordText, code\u003d$code, body\u003d$res, isSuccessful\u003d${response.isSuccessful}"
            )
            return res
        }
    }
}
