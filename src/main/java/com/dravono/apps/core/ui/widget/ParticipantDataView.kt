/*
 * ParticipantRenderer fills a participant row's name, details line, picture and activated state;
 * ParticipantDataView inflates that row into itself and owns one renderer, which both subclasses
 * expose under different names. The inflate in init must run before the renderer is created,
 * because the renderer looks its views up at construction.
 */
package com.dravono.apps.core.ui.widget

import a9.Coloring
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import l9.loadImage
import res.R

/**
 * Draws a participant's picture, name and what they do into a participant row.
 */
class ParticipantRenderer(private val view: LinearLayout) {
    private val name: TextView = view.findViewById(R.id.participantName)
    private val details: TextView = view.findViewById(R.id.participantDetails)
    private val image: ImageView = view.findViewById(R.id.participantImage)

    fun applyColors(palette: Coloring) {
        name.setTextColor(palette.textColor)
    }

    fun bind(name: CharSequence, logoUrl: String?, jobTitle: String?, company: String?) {
        this.name.text = name
        // Null parts are dropped: job title and company give "Chef · Bistro", a job title alone
        // gives "Chef", and neither gives an empty line.
        details.text = listOfNotNull(jobTitle, company).joinToString(" · ")
        image.loadImage(logoUrl)
    }

    /**
     * Takes the photo URL fourth, not second as the other overload does, and marks the row
     * activated when online.
     */
    fun bind(name: CharSequence, jobTitle: String?, company: String?, photoUrl: String?, isOnline: Boolean) {
        bind(name, photoUrl, jobTitle, company)
        view.isActivated = isOnline
    }
}

/**
 * The participant part of a row: [ExhibitorDataView] or [UserDataView].
 */
open class ParticipantDataView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        gravity = android.view.Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_participant_data, this)
    }

    protected val participantRenderer = ParticipantRenderer(this)
}

class ExhibitorDataView(context: Context, attrs: AttributeSet?) : ParticipantDataView(context, attrs) {
    val renderer: ParticipantRenderer
        get() = participantRenderer
}

class UserDataView(context: Context, attrs: AttributeSet?) : ParticipantDataView(context, attrs) {
    val userDataRenderer: ParticipantRenderer
        get() = participantRenderer
}
