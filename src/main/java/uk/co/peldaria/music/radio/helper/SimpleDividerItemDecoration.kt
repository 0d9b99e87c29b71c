/*
 * Draws a filled strip of the given colour and height under every visible child of a RecyclerView,
 * over the item content, inset 32 pixels from each side.
 */
package uk.co.peldaria.music.radio.helper

import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

class SimpleDividerItemDecoration(private val color: Int,private val height :Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    init {
        paint.apply {
            isAntiAlias = true
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left = 32
        val right = parent.width - 32
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts below the child's bottom margin: a child ending at 400 with margin
            // 8 and height 2 gets a strip from 408 to 410.
            val top = child.bottom + params.bottomMargin
            val bottom = top + height
            paint.color = color
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
