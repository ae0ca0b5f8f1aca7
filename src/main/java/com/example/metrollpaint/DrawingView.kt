/*
 * Stores a touch-drawn picture. Finished strokes live in an off-screen bitmap, written through its
 * own canvas. The stroke under the finger is kept in a path and drawn on top. One shared paint is
 * used for both the live preview and the commit, so the colour, width and erase settings from the
 * setters apply to both. The bitmap only exists after the view has been given a size.
 */
package com.example.metrollpaint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import gr.thess.metrollpaint.R

class DrawingView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    //drawing path
    var path: Path? = Path()
    //canvas
    var canvas: Canvas? = null
    var bitmap: Bitmap? = null
    //drawing and canvas paint
    var paint: Paint? = null
    var bitmapPaint = Paint(Paint.DITHER_FLAG)
    //initial color
    var color = Color.BLACK
    /**
     * Keeps the last chosen colour so that setErase(false) can restore it after the eraser has
     * turned the paint white.
     */
    var savedColor = Color.BLACK
    //brush sizes
    private var brushSize = 0f
    /**
     * Starts at the medium size. The activity updates it from the brush dialog and reapplies it
     * when a colour is picked.
     */
    var lastBrushSize = 0f
    //erase flag
    var erasing = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw the finished drawing, then the current stroke
        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
        // The live path uses the same paint as the commit, so an unfinished stroke already shows
        // in the current colour and width.
        canvas.drawPath(path!!, paint!!)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) { //view is assigned size
        //and bitmap for canvas
        super.onSizeChanged(w, h, oldw, oldh)
        // A new empty bitmap is made on every size change, so any earlier drawing is replaced.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap!!)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //touch coordinates
        val touchX = event.x
        val touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path!!.moveTo(touchX, touchY)
            MotionEvent.ACTION_MOVE -> path!!.lineTo(touchX, touchY)
            // On lift in erase mode, CLEAR makes the committed stroke wipe bitmap pixels. The
            // xfermode is reset afterwards so the next preview draws normally.
            MotionEvent.ACTION_UP -> {
                if (erasing) {
                    paint!!.xfermode = PorterDuffXfermode(
                        PorterDuff.Mode.CLEAR
                    )
                }
                //draw path
                canvas!!.drawPath(path!!, paint!!)
                //start a new path
                path!!.reset()
                paint!!.xfermode = null
            }
            else -> return false
        }
        invalidate()
        return true
    }

    fun setBrushSize(newSize: Float) { //update size
        // Converts dp to pixels using the screen density. For example, 20 dp at density 2.0 gives
        // 40 px.
        val pixelAmount = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            newSize, resources.displayMetrics
        )
        brushSize = pixelAmount
        paint!!.strokeWidth = brushSize
    }

    fun setColor(newColor: String) { //set color
        invalidate()
        color = Color.parseColor(newColor)
        paint!!.color = color
        savedColor = color
    }

    fun setErase(isErase: Boolean) { //set erase true or false
        erasing = isErase
        if (erasing) {
            paint!!.color = Color.WHITE
        } else {
            paint!!.color = savedColor
            paint!!.xfermode = null
        }
    }

    init {
        paint = Paint()
        paint!!.color = color
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeJoin = Paint.Join.ROUND
        paint!!.strokeCap = Paint.Cap.ROUND
        // The first width is the raw resource value, not converted from dp, until setBrushSize is
        // called.
        brushSize = resources.getInteger(R.integer.medium_size).toFloat()
        lastBrushSize = brushSize
        paint!!.strokeWidth = brushSize
    }
}
