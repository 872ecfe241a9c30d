/*
 * Checks how map annotations sort and compare, and how a marker icon reports its scale and exports
 * its pixels. It also checks that a marker icon fails when it has no bitmap.
 */
package app.annotations

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapAnnotationsTest {
    /**
     * Pin and Area differ only in class, so comparing them shows that equality and hashing go by
     * annotation id alone.
     */
    private class Pin(id: Long) : MapAnnotation() {
        init {
            setAnnotationId(id)
        }
    }

    private class Area(id: Long) : MapAnnotation() {
        init {
            setAnnotationId(id)
        }
    }

    @Test
    fun annotationsSortByDescendingIdAndCompareById() {
        // Sorting puts the highest id first, so 3, 5, 4 comes out as 5, 4, 3.
        val sorted = listOf(Pin(3), Pin(5), Pin(4)).sorted().map { it.annotationId }
        assertEquals(listOf(5L, 4L, 3L), sorted)

        assertEquals(Pin(7), Area(7))
        assertEquals(Pin(7).hashCode(), Area(7).hashCode())
        assertNotEquals(Pin(7), Pin(8))
        // An id of 2^32 + 7 hashes to 6, which is its upper half 1 xor its lower half 7.
        assertEquals(6, Pin((1L shl 32) or 7).hashCode())
    }

    @Test
    fun markerIconScalesWithDensityAndGivesItsPixels() {
        val bitmap = Bitmap.createBitmap(10, 4, Bitmap.Config.ARGB_8888).apply { density = 320 }
        bitmap.eraseColor(0xFF112233.toInt())
        val icon = MarkerIcon("pin", bitmap)

        // The icon reads the bitmap's density on each call: 320 gives 2, and setting it to 0 later
        // gives 1 without building a new icon.
        assertEquals(2f, icon.scale)
        bitmap.density = 0
        assertEquals(1f, icon.scale)

        val pixels = icon.toPixelBytes()
        // The export holds rowBytes for each of the 4 pixel rows, and 0x22 is the green byte of
        // the fill colour.
        assertEquals(bitmap.rowBytes * 4, pixels.size)
        assertTrue(pixels.any { it == 0x22.toByte() })

        assertEquals(MarkerIcon("pin", bitmap), icon)
        assertNotEquals(MarkerIcon("other", bitmap), icon)
    }

    @Test
    fun markerIconWithoutBitmapFails() {
        val icon = MarkerIcon("pin", null)
        assertEquals(MarkerIcon("pin", null), icon)

        assertEquals("Required to set a Icon before calling getScale", assertThrows(IllegalStateException::class.java) { icon.scale }.message)
        assertEquals("Required to set a Icon before calling toBytes", assertThrows(IllegalStateException::class.java) { icon.toPixelBytes() }.message)
    }
}
