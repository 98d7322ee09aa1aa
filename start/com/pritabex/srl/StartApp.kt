package com.pritabex.srl

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import com.pritabex.srl.ui.activity.MenuActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README): runs the app in its host, Robolectric, from the manifest's launcher
 * activity through its Application, against the server stand-in; lets the splash route and writes
 * a picture of the screen reached to target/screen.png. Given -Dstart.phone and -Dstart.password,
 * it then signs in on the screen reached and pictures the menu in target/screen-signed-in.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        val screen = startApp()
        picture(screen, "target/screen.png")
        val phone = System.getProperty("start.phone") ?: return
        screen.findViewById<EditText>(R.id.tie_username).setText(phone)
        screen.findViewById<EditText>(R.id.tie_password).setText(System.getProperty("start.password", ""))
        screen.findViewById<android.view.View>(R.id.btn_sign_in).performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val menu = follow(screen)
        waitUntil { menu is MenuActivity && menu.findViewById<android.widget.TextView>(R.id.tv_amount).text.isNotEmpty() }
        picture(menu, "target/screen-signed-in.png")
    }

    private fun picture(activity: Activity, path: String) {
        waitUntil { activity.window.decorView.width > 0 }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote $path: ${activity.javaClass.simpleName}")
    }
}
