package kb

import android.content.Context
import com.google.gson.Gson
import okhttp3.OkHttpClient

/**
 * Holds the HTTP client and Gson that the API client and the image loader share.
 */
object NetworkInitializer {
    lateinit var okHttpClient: OkHttpClient
        private set
    lateinit var gson: Gson
        private set
    lateinit var context: Context
        private set

    fun init(okHttpClient: OkHttpClient, gson: Gson, context: Context) {
        this.okHttpClient = okHttpClient
        this.gson = gson
        this.context = context
    }
}
