package com.zentetro.fast.proxy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The main screen's connect ring: a grey track, an arc for progressValue and a thinner arc for
 * secondaryValue. Both values are fractions of a full turn (0..1), drawn clockwise from the top.
 */
class ConnectProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progressValue: Float = 0f
        set(value) { field = value; invalidate() }

    var secondaryValue: Float = 0f
        set(value) { field = value; invalidate() }

    private val stroke = 12f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = Color.rgb(25, 118, 210)
    }
    private val thin = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke / 3; color = Color.rgb(255, 193, 7) }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawOval(bounds, track)
        canvas.drawArc(bounds, -90f, progressValue * 360f, false, arc)
        bounds.inset(stroke, stroke)
        canvas.drawArc(bounds, -90f, secondaryValue * 360f, false, thin)
    }
}
