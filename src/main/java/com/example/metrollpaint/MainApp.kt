/*
 * Application subclass that only calls the base onCreate and adds no setup of its own.
 */
package com.example.metrollpaint

import android.app.Application

class MainApp : Application() {


    override fun onCreate() {
        super.onCreate()
    }
}
