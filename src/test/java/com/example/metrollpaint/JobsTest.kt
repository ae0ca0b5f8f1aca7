package com.example.metrollpaint

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import gr.thess.metrollpaint.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One test a job, each through MainActivity as the app's launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun start() {
        val activity = launch()
        assertTrue(activity.application is MainApp)
        assertEquals("Metro Salonika Paint", activity.actionBar!!.title)
        val palette = activity.findViewById<LinearLayout>(R.id.paint_colors)
        val selected = palette.getChildAt(1) as ImageButton
        assertEquals(R.drawable.pallet_pressed, shadowOf(selected.drawable).createdFromResId)
        val view = activity.drawingView!!
        assertTrue(view.width > 0 && view.height > 0)
        assertEquals(20 * activity.resources.displayMetrics.density, view.paint!!.strokeWidth)
        activity.findViewById<View>(R.id.buttonBrush).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.small_brush))
    }
}
