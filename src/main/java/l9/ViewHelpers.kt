/*
 * View helpers for resource colours, image loading, rounded clipping, activated button tints, and
 * coloured text with an optional outline drawn by StrokeSpan.
 */
package l9

import a9.Coloring
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import oc.ImageLoader

@ColorInt
fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/**
 * Goes through the shared loader. Because instance is lateinit, calling this before
 * ImageLoader.init throws.
 */
fun ImageView.loadImage(url: String?) {
    ImageLoader.instance.load(url, this)
}

/**
 * Clips the image to rounded corners; 0 keeps the outline it has.
 */
fun ImageView.roundCorners(cornerRadiusDP: Float) {
    if (cornerRadiusDP > 0) {
        // Converts dp to pixels: 8 dp at density 2 gives a 16 px radius.
        val radius = cornerRadiusDP * resources.displayMetrics.density
        outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
    }
    clipToOutline = true
}

/**
 * The button fills with the primary colour while activated, and is white otherwise.
 */
fun Button.applyColoring(coloring: Coloring) {
    // A state list takes the first entry that fits, so the activated set must come before the
    // empty set, which matches every state.
    backgroundTintList =
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()), intArrayOf(coloring.primaryColor, Color.WHITE))
}

/**
 * The text in the colour selector [textColor], outlined in [strokeColor] unless it is -1.
 */
fun String.styledText(context: Context, @DrawableRes textColor: Int, @ColorInt strokeColor: Int = -1): CharSequence =
    SpannableString(this).apply {
        setSpan(TextAppearanceSpan(null, 0, 0, ContextCompat.getColorStateList(context, textColor), null), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // As a colour int, -1 is also opaque white, so here it means no outline.
        if (strokeColor != -1) setSpan(StrokeSpan(strokeColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

private class StrokeSpan(@ColorInt private val color: Int) : ReplacementSpan() {
    /**
     * The span replaces its text, so it reports the text's measured width and draws the text
     * itself.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    /**
     * Draws a 2 px stroke in the outline colour, then the fill on top in the paint's own colour.
     * The paint is shared, so its colour is put back and its style is left at fill.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fill = paint.color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        paint.color = color
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = fill
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
