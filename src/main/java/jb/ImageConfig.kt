package jb

/**
 * How many decoded images the loader keeps in memory.
 */
data class ImageConfig(val memoryCacheEntries: Int) {
    companion object {
        fun defaults() = ImageConfig(memoryCacheEntries = 50)
    }
}
