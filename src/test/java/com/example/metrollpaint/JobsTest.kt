/*
 * Robolectric tests that start MainActivity from the package's launch intent and drive it the way
 * a user would: synthetic touch strokes, button clicks, and dialog buttons. They then check the
 * drawing view's bitmap, paint width and erase flag, as well as the saved PNG, the share intent
 * and a logged analytics line. Each helper idles the main looper after acting, so posted handlers
 * have run before any assertion. pickSize and press read the latest dialog, so each must follow
 * the tap that opened that dialog.
 */
package com.example.metrollpaint

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import app.share.ClearDrawingListener
import gr.thess.metrollpaint.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.BrushSizeClickListener
import unnamed.EraseBrushSizeClickListener

/** One test a job, each through MainActivity as the app's launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * The launch intent is null when the manifest declares no launcher activity, so the !! makes
     * that case fail here; setup() then takes the activity through create, start, resume and
     * visible.
     */
    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A finger stroke from (20, 20) to (120, 20) on the drawing view. */
    private fun stroke(view: View) {
        // All three events lie on y=20, from x=20 to x=120, so (70, 20) is mid-stroke; at the
        // default 20 dp brush (20 px at Robolectric's default mdpi density) the stroke spans about
        // y 10 to 30 and leaves (70, 100) untouched.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f,
                MotionEvent.ACTION_UP to 120f)) {
            // Each event must be consumed; draw() shows that ACTION_CANCEL is not.
            assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0)))
        }
    }

    private fun tap(activity: MainActivity, id: Int) {
        // A missing id fails here with a NullPointerException rather than a silent no-op.
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a tool button, then a size in the dialog it opens. */
    private fun pickSize(activity: MainActivity, tool: Int, size: Int) {
        tap(activity, tool)
        // getLatestDialog is the dialog the tool tap just opened, so the size id must belong to
        // that dialog's layout.
        ShadowDialog.getLatestDialog().findViewById<View>(size)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses a button of the latest alert dialog; its handler runs on the main looper. */
    private fun press(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Paint widths are stored in pixels while sizes are chosen in dp; at density 1.5, for example,
     * 20 dp gives 30f.
     */
    private fun px(activity: MainActivity, dp: Int) = dp * activity.resources.displayMetrics.density

    @Test
    fun start() {
        val activity = launch()
        assertTrue(activity.application is MainApp)
        assertEquals("Metro Salonika Paint", activity.actionBar!!.title)
        val palette = activity.findViewById<LinearLayout>(R.id.paint_colors)!!
        // Swatch index 1 is the one selected at start; index 0 is the red one used in pickColour.
        val selected = palette.getChildAt(1) as ImageButton
        assertEquals(R.drawable.pallet_pressed, shadowOf(selected.drawable).createdFromResId)
        val view = activity.drawingView!!
        assertTrue(view.width > 0 && view.height > 0)
        // The default brush is 20 dp, the same value that pickColour and erase expect as the
        // remembered size.
        assertEquals(px(activity, 20), view.paint!!.strokeWidth)
        tap(activity, R.id.buttonBrush)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.small_brush))
    }

    @Test
    fun share() {
        val activity = launch()
        stroke(activity.drawingView!!)
        tap(activity, R.id.buttonSave)
        press(AlertDialog.BUTTON_POSITIVE)
        val promo = activity.findViewById<View>(R.id.promo_text)!!
        val deadline = System.currentTimeMillis() + 10_000
        // The fade of the promo text to alpha 0 marks the end of saving, which takes real time, so
        // the loop sleeps and idles repeatedly; the 10 s limit turns a hang into failed assertions
        // below rather than a stuck test.
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (promo.alpha != 0f && System.currentTimeMillis() < deadline)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.promo_progress)!!.visibility)

        val layout = activity.findViewById<View>(R.id.picture_drawing)!!
        val png = File(activity.cacheDir, "images/image.png").readBytes()
        val image = BitmapFactory.decodeByteArray(png, 0, png.size)
        // The PNG matches the picture_drawing layout's size, so it is a capture of that layout and
        // not of the view's bitmap alone.
        assertEquals(layout.width, image.width)
        assertEquals(layout.height, image.height)
        assertEquals(Color.BLACK, image.getPixel(70, 20))
        // The saved image is white off the stroke, whereas draw() finds the bitmap itself
        // transparent there.
        assertEquals(Color.WHITE, image.getPixel(70, 100))

        // nextStartedActivity takes the first started intent off the queue; it is the chooser
        // wrapping the ACTION_SEND intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The path in the content URI mirrors the cache file images/image.png read above.
        val uri = Uri.parse("content://gr.thess.metrollpaint.fileprovider/images/image.png")
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals("image/png", send.type)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The expected text follows the FirebaseAnalytics stub's format: the event name, then "
        // key=value" for each parameter.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics")
            .any { it.msg == "select_content item_name=share_clicked" })
    }

    @Test
    fun shareBackDoesNothing() {
        val activity = launch()
        tap(activity, R.id.buttonSave)
        press(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(File(activity.cacheDir, "images/image.png").exists())
        // After the negative button, nothing is written and the queue of started intents is empty.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun draw() {
        val view = launch().drawingView!!
        stroke(view)
        assertEquals(Color.BLACK, view.bitmap!!.getPixel(70, 20))
        assertEquals(Color.TRANSPARENT, view.bitmap!!.getPixel(70, 100))
        // Cancel is not consumed, unlike the down, move and up events in stroke().
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)))
    }

    @Test
    fun pickColour() {
        val activity = launch()
        val view = activity.drawingView!!
        val palette = activity.findViewById<LinearLayout>(R.id.paint_colors)!!
        val red = palette.getChildAt(0) as ImageButton
        // Erase mode with the small size is entered first, so the red tap must turn erasing off
        // and restore the 20 dp brush rather than keep 10 dp.
        pickSize(activity, R.id.buttonErase, R.id.small_brush)
        red.performClick()
        assertEquals(R.drawable.pallet_pressed, shadowOf(red.drawable).createdFromResId)
        assertEquals(R.drawable.pallet, shadowOf((palette.getChildAt(1) as ImageButton).drawable).createdFromResId)
        assertFalse(view.erasing)
        assertEquals(px(activity, 20), view.paint!!.strokeWidth)
        stroke(view)
        assertEquals(Color.RED, view.bitmap!!.getPixel(70, 20))

        // the selected swatch again: erase mode stays on
        pickSize(activity, R.id.buttonErase, R.id.small_brush)
        red.performClick()
        // Tapping the already-selected swatch leaves erase mode on, so the colour handler acts
        // only when the selection changes.
        assertTrue(view.erasing)
    }

    @Test
    fun brushSize() {
        val activity = launch()
        val view = activity.drawingView!!
        for ((size, dp) in listOf(R.id.small_brush to 10, R.id.medium_brush to 20, R.id.large_brush to 30)) {
            // Each round starts in erase mode, so the check below shows that opening the brush
            // dialog by itself turns erasing off.
            pickSize(activity, R.id.buttonErase, R.id.small_brush)
            tap(activity, R.id.buttonBrush)
            assertFalse(view.erasing)
            // No looper idle follows this click, so the width change and the dismissal happen
            // synchronously in the click handler.
            ShadowDialog.getLatestDialog().findViewById<View>(size)!!.performClick()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(px(activity, dp), view.paint!!.strokeWidth)
            // lastBrushSize holds dp, not pixels; for example, large_brush gives 30f here and
            // px(activity, 30) as the width.
            assertEquals(dp.toFloat(), view.lastBrushSize)
        }
    }

    @Test
    fun erase() {
        val activity = launch()
        val view = activity.drawingView!!
        stroke(view)
        pickSize(activity, R.id.buttonErase, R.id.large_brush)
        assertTrue(view.erasing)
        assertEquals(px(activity, 30), view.paint!!.strokeWidth)
        // Erase sizes change the width but not lastBrushSize, which keeps the brush's 20 dp.
        assertEquals(20f, view.lastBrushSize)
        stroke(view)
        // Erasing over the earlier stroke leaves transparent pixels, not the background colour.
        assertEquals(Color.TRANSPARENT, view.bitmap!!.getPixel(70, 20))
    }

    @Test
    fun newDrawing() {
        val activity = launch()
        val view = activity.drawingView!!
        stroke(view)
        tap(activity, R.id.buttonNew)
        // The negative button keeps the drawing; only the positive button clears it to
        // transparent.
        press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(Color.BLACK, view.bitmap!!.getPixel(70, 20))
        tap(activity, R.id.buttonNew)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Color.TRANSPARENT, view.bitmap!!.getPixel(70, 20))
    }

    /** The listener classes nothing hands on yet do what MainActivity's own dialog handlers do. */
    @Test
    fun spareListeners() {
        val activity = launch()
        val view = activity.drawingView!!
        // The dialog is shown first so that its dismissal by the listener can be observed.
        val dialog = Dialog(activity).apply { show() }
        // Index 2 maps to 30 dp and index 0 to 10 dp, the same sizes as large_brush and
        // small_brush.
        BrushSizeClickListener(2, activity, dialog).onClick(view)
        assertEquals(px(activity, 30), view.paint!!.strokeWidth)
        assertEquals(30f, view.lastBrushSize)
        assertFalse(dialog.isShowing)
        EraseBrushSizeClickListener(0, activity, dialog).onClick(view)
        assertTrue(view.erasing)
        assertEquals(px(activity, 10), view.paint!!.strokeWidth)
        assertEquals(30f, view.lastBrushSize)
        // Erase is switched off so the stroke draws black and the clear below has something to
        // remove.
        view.setErase(false)
        stroke(view)
        ClearDrawingListener(activity).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
        assertEquals(Color.TRANSPARENT, view.bitmap!!.getPixel(70, 20))
    }
}
