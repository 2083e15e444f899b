/*
 * Runs the launcher as a JUnit test from a plain main method, so Robolectric's runner supplies the
 * Android environment. The activity is then printed as text: its toolbar title, then every visible
 * text and list item in view order.
 */
package com.mitanix.swp.start

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.BaseApplication
import backend.BackendServer
import com.mitanix.swp.R
import com.mitanix.swp.awaitPosted
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start: the backend replacement, then the application from the manifest under
 * Robolectric (the device), its launcher activity, and what that shows, printed.
 */
object StartApp {

    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore applies Launch's @RunWith, which a direct call to open() would not.
        val result = JUnitCore.runClasses(Launch::class.java)
        result.failures.forEach { println(it.trace) }
        // A failed test gives exit code 1.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    class Launch {
        @Test
        fun open() {
            val app = BaseApplication.instance
            // The port comes from the app's own api_base_url, so the app's requests reach this
            // server.
            BackendServer.startInProcess(URI(app.getString(R.string.api_base_url)).port)
            val activity = Robolectric.buildActivity(app.launcherClass as Class<android.app.Activity>).setup().get()
            // Lets delayed main-thread work run for 200 ms before the wait for the list.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            // Returns once the list has items, or after five seconds.
            awaitPosted { activity.findViewById<ListView>(R.id.list).adapter.count > 0 }
            println("== ${activity.javaClass.simpleName}: ${activity.findViewById<Toolbar>(R.id.toolbar).title}")
            print(activity.window.decorView)
        }

        /**
         * Skips invisible views together with their children. ListView and Toolbar are ViewGroups,
         * so their branches must come before the ViewGroup branch or they would be walked as plain
         * groups. The toolbar is skipped because its title is printed above.
         */
        private fun print(view: View) {
            if (view.visibility != View.VISIBLE) return
            when (view) {
                is ListView -> (0 until view.adapter.count).forEach { println("- ${view.adapter.getItem(it)}") }
                is Toolbar -> {}
                is TextView -> if (view.text.isNotEmpty()) println("[${view.text}]")
                is ViewGroup -> (0 until view.childCount).forEach { print(view.getChildAt(it)) }
            }
        }
    }
}
