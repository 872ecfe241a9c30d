package oc

import android.content.Context
import jb.ImageConfig

class ImageLoader private constructor(val context: Context, val config: ImageConfig) {
    class Builder(private val context: Context, private val config: ImageConfig) {
        fun build() = ImageLoader(context.applicationContext, config)
    }

    companion object {
        lateinit var instance: ImageLoader
            private set

        fun init(loader: ImageLoader) {
            instance = loader
        }
    }
}
