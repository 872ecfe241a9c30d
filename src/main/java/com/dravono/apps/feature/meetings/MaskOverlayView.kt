/*
 * Draws a tinted overlay over the whole view and cuts rounded transparent holes around chosen
 * views to spotlight them. focusOnTargets turns each FocusTarget's window position into
 * coordinates local to this overlay, stores the resulting rectangles and requests a redraw. onDraw
 * then fills the view with the overlay color and erases each rectangle with a CLEAR-mode paint.
 * clearMask shows the overlay with no holes, and hideMask hides it.
 */
package com.dravono.apps.feature.meetings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import views.hide
import views.show

class MaskOverlayView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    // region Companion

    companion object {

        // region Properties

        private const val ANIM_DURATION_MS: Long = 200

        // endregion
    }

    // endregion

    // region Properties

    private val overlayColor = ContextCompat.getColor(context, R.color.mask_overlay)

    // Clears the overlay wherever it draws, cutting holes around the focused views
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Holes to cut on the next draw. The list is always replaced as a whole, and an empty list
     * draws the plain overlay.
     */
    private var maskRectangles: List<MaskRectangle> = emptyList()

    // endregion

    // region Init

    init {
        // Elevation lifts the overlay above siblings that have lower elevation, so it covers them.
        elevation = resources.getDimension(R.dimen.mask_elevation)
        // An offscreen hardware layer means the CLEAR paint erases only this view's own pixels,
        // letting the content underneath show through the holes.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    // endregion

    // region Mask Painting

    // Bounds of the view shrunk by the insets, relative to the given origin
    private fun computeMaskRect(
        view: View,
        originX: Int,
        originY: Int,
        horizontalInset: Int,
        verticalInset: Int,
    ): RectF {
        val viewLoc = IntArray(2)
        view.getLocationInWindow(viewLoc)

        // Insets shrink the hole on both sides. For example, a 100x40 view with insets 8 and 4
        // gives an 84x32 hole.
        val width = view.width - 2 * horizontalInset
        val height = view.height - 2 * verticalInset

        // The canvas is local to this view, so the overlay's own window origin is subtracted. For
        // example, a view at window x=120 with the overlay at x=20 and inset 8 gives left = 108.
        val left = (viewLoc[0] - originX + horizontalInset).toFloat()
        val top = (viewLoc[1] - originY + verticalInset).toFloat()

        return RectF(left, top, left + width, top + height)
    }

    private fun setMaskRectangles(rectangles: List<MaskRectangle>) {
        maskRectangles = rectangles
        // Schedules onDraw so the new holes are painted.
        postInvalidate()
    }

    // endregion

    // region Public API

    fun hideMask() {
        hide()
    }

    fun clearMask() {
        setMaskRectangles(emptyList())
        show(duration = ANIM_DURATION_MS)
    }

    fun focusOn(viewsToFocusOn: FocusTarget) {
        focusOnTargets(listOf(viewsToFocusOn))
    }

    fun focusOnTargets(viewsInfoToFocusOn: List<FocusTarget>) {
        // The overlay's window origin, shared by every target so that all rectangles end up in the
        // same local space.
        val loc = IntArray(2)
        getLocationInWindow(loc)
        val rectangles = viewsInfoToFocusOn.map { viewInfo ->
            val rect = computeMaskRect(
                viewInfo.view,
                loc[0],
                loc[1],
                viewInfo.horizontalInset,
                viewInfo.verticalInset,
            )
            // One radius is used for both the x and y corner radii in onDraw.
            MaskRectangle(rect, viewInfo.radius.toFloat())
        }
        setMaskRectangles(rectangles)
        show(duration = ANIM_DURATION_MS)
    }

    // endregion

    // region View lifecycle

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The whole view is filled first; the holes drawn next clear parts of this fill.
        canvas.drawColor(overlayColor)
        maskRectangles.forEach { maskRectangle ->
            canvas.drawRoundRect(
                maskRectangle.rectangle,
                maskRectangle.radius,
                maskRectangle.radius,
                maskPaint,
            )
        }
    }

    // endregion

    // region Entities

    class FocusTarget(
        val view: View,
        val horizontalInset: Int = 0,
        val verticalInset: Int = 0,
        val radius: Int = 0,
    )

    /**
     * A precomputed hole, holding its local rectangle and corner radius.
     */
    private class MaskRectangle(
        val rectangle: RectF,
        val radius: Float,
    )

    // endregion
}
