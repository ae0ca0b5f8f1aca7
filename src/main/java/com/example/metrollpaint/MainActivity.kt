/*
 * Sets up the painting screen. It starts analytics and the mobile ads SDK, loads a banner, and
 * connects the drawing view to the palette and to the brush, eraser, new and share buttons.
 * paintClicked takes a palette button, reads the colour string from its tag and moves the
 * highlight to that button. The brush and eraser buttons open a size dialog whose buttons set the
 * drawing view's width. The new button clears the bitmap after confirmation, and the share button
 * hands off to ShareClickListener. saveBitmap writes a bitmap to the cache directory as a PNG.
 */
package com.example.metrollpaint

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import app.share.ShareClickListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics

import d.a.k.s

import e.c.b.b.e.a.c0
import e.c.b.b.e.a.cb
import e.c.b.b.e.a.e_2
import e.c.b.b.e.a.hm2
import e.c.b.b.e.a.ib
import e.c.b.b.e.a.jm2
import e.c.b.b.e.a.km2
import e.c.b.b.e.a.yj2

import gr.thess.metrollpaint.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MainActivity : Activity(), View.OnClickListener {
    //custom drawing view
    @JvmField var drawingView: DrawingView? = null
    //buttons
    var eraseButton: ImageButton? = null
    var selectedColorButton: ImageButton? = null
    var brushButton: ImageButton? = null
    var newButton: ImageButton? = null
    var saveButton: ImageButton? = null
    //sizes
    @JvmField var mediumBrushSize = 0f
    @JvmField var largeBrushSize = 0f
    @JvmField var smallBrushSize = 0f
    lateinit var adView: AdView
    lateinit var analytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        //bar header title
        actionBar?.title = "Metro Salonika Paint"

        analytics = FirebaseAnalytics.getInstance(this)
        //initialize the mobile ads SDK once with the app id
        val settingManager = hm2.c()
        // The flags are tested and the first one is set inside the same lock, so once it is set,
        // later calls that get the same settings object skip the whole setup.
        synchronized(settingManager.b) {
            if (!settingManager.d_5 && !settingManager.e_3) {
                settingManager.d_5 = true
                try {
                    if (cb.b == null) {
                        cb.b = cb()
                    }
                    cb.b.a(this, "ca-app-pub-0000000000000000~0000000000")
                    settingManager.b(this)
                    settingManager.c.u5(ib())
                    settingManager.c.R0()
                    val service = settingManager.c
                    val listener = jm2(settingManager, this)
                    service.L7("ca-app-pub-0000000000000000~0000000000", e.c.b.b.c.b(listener))
                    // The configuration is sent only when at least one of its two fields differs
                    // from -1. A RemoteException there is logged and the rest of the setup
                    // continues.
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        val configuration = settingManager.g
                        try {
                            settingManager.c.G1(e_2(configuration))
                        } catch (ex: RemoteException) {
                            s.K2("Unable to set request configuration parcel.", ex)
                        }
                    }
                    c0.a(this)
                    val flag = c0.G2
                    if (!yj2.j.f.a(flag) && !settingManager.a().endsWith("0")) {
                        s.T2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        // This branch only logs and replaces settingManager.h. onCreate carries on
                        // to load the banner either way.
                        settingManager.h = km2(settingManager)
                    }
                } catch (ex: RemoteException) {
                    // A RemoteException anywhere in the setup is only logged. The flag set before
                    // the try stays true, so the setup is not attempted again on the same settings
                    // object.
                    s.L2("MobileAdsSettingManager initialization failed", ex)
                }
            }
        }
        //load the banner ad
        adView = findViewById(R.id.adView)
        val adRequest = AdRequest(AdRequest.Builder(), null)
        // The banner is requested whether or not the SDK setup above succeeded.
        adView.loadAd(adRequest)


        // These lookups throw ClassCastException if the layout ids refer to other view types.
        drawingView = findViewById<DrawingView>(R.id.drawing)
        //get the palette and first color button
        val paintLayout = findViewById<LinearLayout>(R.id.paint_colors)
        // Child index 1 of the palette is treated as the initially selected colour and given the
        // pressed image. paintClicked later moves this highlight.
        selectedColorButton = paintLayout.getChildAt(1) as ImageButton
        selectedColorButton!!.setImageDrawable(
            resources.getDrawable(R.drawable.pallet_pressed)
        )
        //sizes from dimensions
        smallBrushSize = resources.getInteger(R.integer.small_size).toFloat()
        mediumBrushSize = resources.getInteger(R.integer.medium_size).toFloat()
        largeBrushSize = resources.getInteger(R.integer.large_size).toFloat()
        //draw button
        brushButton = findViewById<ImageButton>(R.id.buttonBrush)
        brushButton!!.setOnClickListener(this)
        //set initial size
        drawingView!!.setBrushSize(mediumBrushSize)
        //erase button
        eraseButton = findViewById<ImageButton>(R.id.buttonErase)
        eraseButton!!.setOnClickListener(this)
        //new button
        newButton = findViewById<ImageButton>(R.id.buttonNew)
        newButton!!.setOnClickListener(this)
        //save button
        saveButton = findViewById<ImageButton>(R.id.buttonSave)
        saveButton!!.setOnClickListener(this)
    }

    //user clicked paint
    fun paintClicked(view: View) { //use chosen color
        // Tapping the already selected button does nothing. Otherwise the tag must be a colour
        // string that Color.parseColor accepts, such as "#FF0000", or setColor throws.
        if (view !== selectedColorButton) { //update color
            val imgView = view as ImageButton
            val color = imgView.tag.toString()
            drawingView!!.setColor(color)
            imgView.setImageDrawable(
                resources.getDrawable(R.drawable.pallet_pressed)
            )
            //unhighlight old and set new
            selectedColorButton!!.setImageDrawable(
                resources.getDrawable(R.drawable.pallet)
            )
            selectedColorButton = imgView
            // Picking a colour also leaves erase mode and restores the last drawing width. Eraser
            // sizes never update lastBrushSize, so this returns from the eraser width to the brush
            // width.
            drawingView!!.setErase(false)
            drawingView!!.setBrushSize(drawingView!!.lastBrushSize)
        }
    }

    override fun onClick(view: View) {
        // Each size button both sets the width and records it as lastBrushSize, so a later colour
        // pick restores it. Erase mode is switched off when the dialog opens, even if no size is
        // picked.
        if (view.id == R.id.buttonBrush) { //draw button clicked
            val brushDialog = Dialog(this)
            brushDialog.setContentView(R.layout.dialog_brush_size)
            brushDialog.setTitle("Brush size:")
            val smallBtn = brushDialog.findViewById<ImageButton>(R.id.small_brush)
            smallBtn.setOnClickListener {
                drawingView!!.setBrushSize(smallBrushSize)
                drawingView!!.lastBrushSize = smallBrushSize
                brushDialog.dismiss()
            }
            val mediumBtn = brushDialog.findViewById<ImageButton>(R.id.medium_brush)
            mediumBtn.setOnClickListener {
                drawingView!!.setBrushSize(mediumBrushSize)
                drawingView!!.lastBrushSize = mediumBrushSize
                brushDialog.dismiss()
            }
            val largeBtn = brushDialog.findViewById<ImageButton>(R.id.large_brush)
            largeBtn.setOnClickListener {
                drawingView!!.setBrushSize(largeBrushSize)
                drawingView!!.lastBrushSize = largeBrushSize
                brushDialog.dismiss()
            }
            drawingView!!.setErase(false)
            brushDialog.show()
        } else if (view.id == R.id.buttonErase) { //switch to erase - choose size
            // Eraser sizes are applied through setBrushSize only, not lastBrushSize. Erase mode
            // starts only when a size is picked, so dismissing the dialog leaves the current mode
            // unchanged.
            val brushDialog = Dialog(this)
            brushDialog.setTitle("Μέγεθος γόμας:")
            brushDialog.setContentView(R.layout.dialog_brush_size)
            val smallBtn = brushDialog.findViewById<ImageButton>(R.id.small_brush)
            smallBtn.setOnClickListener {
                drawingView!!.setErase(true)
                drawingView!!.setBrushSize(smallBrushSize)
                brushDialog.dismiss()
            }
            val mediumBtn = brushDialog.findViewById<ImageButton>(R.id.medium_brush)
            mediumBtn.setOnClickListener {
                drawingView!!.setErase(true)
                drawingView!!.setBrushSize(mediumBrushSize)
                brushDialog.dismiss()
            }
            val largeBtn = brushDialog.findViewById<ImageButton>(R.id.large_brush)
            largeBtn.setOnClickListener {
                drawingView!!.setErase(true)
                drawingView!!.setBrushSize(largeBrushSize)
                brushDialog.dismiss()
            }
            brushDialog.show()
        } else if (view.id == R.id.buttonNew) { //new button
            val newDialog = AlertDialog.Builder(this@MainActivity)
            newDialog.setTitle("Νέα ζωγραφιά")
            newDialog.setMessage("Θες να ξεκινήσεις μια νέα ζωγραφιά (θα χάσεις ότι έχεις κάνει μέχρι στιγμής); ")
            newDialog.setPositiveButton("Ναι") { dialog, _ ->
                //clear the drawing
                drawingView!!.canvas!!.drawColor(0, PorterDuff.Mode.CLEAR)
                drawingView!!.invalidate()
                dialog.dismiss()
            }
            newDialog.setNegativeButton("Πισω") { dialog, _ -> dialog.cancel() }
            newDialog.show()
        } else if (view.id == R.id.buttonSave) {
            //share drawing
            val saveDialog = AlertDialog.Builder(this@MainActivity)
            saveDialog.setTitle("Share")
            saveDialog.setMessage("Κάνε share το έργο σου!")
            // What happens after confirming is handled by ShareClickListener, which is given this
            // activity.
            saveDialog.setPositiveButton("Εννοειται!", ShareClickListener(this))
            saveDialog.setNegativeButton("Πισω") { dialog, _ -> dialog.cancel() }
            saveDialog.show()
        }
    }

    companion object {
        //writes the drawing to the cache folder as a PNG
        fun saveBitmap(activity: MainActivity, bitmap:Bitmap) {
            val cachePath = File(activity.cacheDir, "images")
            try {
                cachePath.mkdirs()
                val stream = FileOutputStream("$cachePath/image.png")
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
            }catch(e:IOException){
                e.printStackTrace()
            }
        }
    }
}
