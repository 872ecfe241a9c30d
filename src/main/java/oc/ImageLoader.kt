/*
 * Build an ImageLoader with Builder, install it with init, then use it through instance. A load
 * answers from the memory cache on the calling thread. On a miss it downloads and decodes on one
 * of two pool threads, caches the bitmap and posts it to the view.
 */
package oc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import java.util.concurrent.Executors
import jb.ImageConfig
import kb.NetworkInitializer
import logging.Logger
import okhttp3.Request

/**
 * Loads images over the app's HTTP client into image views, keeping the last decoded ones.
 */
class ImageLoader private constructor(val context: Context, val config: ImageConfig) {
    class Builder(private val context: Context, private val config: ImageConfig) {
        fun build() = ImageLoader(context.applicationContext, config)
    }

    /**
     * Counts entries, not bytes, since sizeOf is not overridden.
     */
    private val cache = LruCache<String, Bitmap>(config.memoryCacheEntries)
    private val executor = Executors.newFixedThreadPool(2)

    /**
     * Shows the image at [url] in [view] once loaded; a null url clears the view.
     */
    fun load(url: String?, view: ImageView) {
        // The tag holds the URL the view now wants, so an older download that finishes late for a
        // reused view is not shown over it.
        view.tag = url
        val cached = url?.let(cache::get)
        view.setImageBitmap(cached)
        if (url == null || cached != null) return
        executor.execute {
            try {
                val bitmap = NetworkInitializer.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    BitmapFactory.decodeStream(response.body!!.byteStream())
                } ?: return@execute
                cache.put(url, bitmap)
                view.post { if (view.tag == url) view.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                Logger.e(e, "Could not load the image $url")
            }
        }
    }

    companion object {
        lateinit var instance: ImageLoader
            private set

        fun init(loader: ImageLoader) {
            instance = loader
        }
    }
}
