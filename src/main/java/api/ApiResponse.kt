package api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The form in which the loaders read most [ApiService] calls: [status] of the HTTP exchange and
 * the decoded body as [data] (null on an error status).
 */
class ApiResponse<T>(val status: Status, val data: T?) {

    /**
     * HTTP status code and message, and the path of the request that got them.
     */
    class Status(val code: Int, val message: String, val path: String) {
        fun isSuccess(): Boolean = code in 200..299
    }

    /**
     * Lets Retrofit return [ApiResponse] from suspend functions: the body is converted as T and
     * wrapped with the status of the exchange.
     */
    class AdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            val wrapped = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(wrapped) != ApiResponse::class.java) return null
            val bodyType = getParameterUpperBound(0, wrapped as ParameterizedType)
            return object : CallAdapter<Any, Call<ApiResponse<Any>>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Call<ApiResponse<Any>> = WrappingCall(call)
            }
        }
    }

    private class WrappingCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        private fun wrap(response: Response<T>): Response<ApiResponse<T>> {
            val raw = response.raw()
            val status = Status(raw.code, raw.message, raw.request.url.encodedPath)
            return Response.success(ApiResponse(status, response.body()), raw.newBuilder().code(200).build())
        }

        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) =
                    callback.onResponse(this@WrappingCall, wrap(response))

                override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@WrappingCall, t)
            })
        }

        override fun execute(): Response<ApiResponse<T>> = wrap(delegate.execute())
        override fun clone(): Call<ApiResponse<T>> = WrappingCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
