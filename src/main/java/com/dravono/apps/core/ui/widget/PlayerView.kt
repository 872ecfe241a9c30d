package com.dravono.apps.core.ui.widget

import a9.Coloring
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import l9.loadImage
import res.R

/**
 * A stream's place: its cover with the stream's label over it. Playing video needs a renderer
 * this build does not have, so the stream itself is only kept.
 */
class PlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_player, this)
    }

    private val cover: ImageView = findViewById(R.id.playerCover)
    private val label: TextView = findViewById(R.id.playerLabel)

    var stream: VideoStream? = null
        private set

    fun show(stream: VideoStream, coverUrl: String?, autoplay: Boolean) {
        this.stream = stream
        cover.loadImage(coverUrl)
        label.text = context.getString(if (autoplay) R.string.player_live else R.string.player_paused, stream.url)
    }

    fun setColoring(coloring: Coloring) {
        label.setBackgroundColor(coloring.primaryColor)
    }
}
