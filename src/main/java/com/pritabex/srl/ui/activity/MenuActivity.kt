/*
 * Menu screen combining a language switch in the toolbar with bottom navigation over five
 * top-level destinations. onCreate applies the stored language when there is one, inflates the
 * layout, and sets the toolbar as the action bar. It then binds the nav host's controller to both
 * the action bar and the bottom bar. A language pick swaps the flag on the first menu item at once
 * and then calls updateLocale; the Russian switch comes after a short delay.
 */
package com.pritabex.srl.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.pritabex.srl.R
import com.pritabex.srl.databinding.ActivityMenuBinding
import com.pritabex.srl.untils.Locales

class MenuActivity : BaseActivity() {
    private lateinit var binding: ActivityMenuBinding
    /**
     * Kept nullable so that a null from getLanguage simply skips setAppLocale.
     */
    private var lang: String? = ""
    private var mMenu: Menu? = null
    companion object {
        fun newIntent(context: Context) = Intent(context, MenuActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lang = getLanguage()
        lang?.let { setAppLocale(it) }
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initBottomNavigation()
    }
    override fun onCreateOptionsMenu(m: Menu): Boolean {
        mMenu = m
        menuInflater.inflate(R.menu.menu_language, m)
            // Only en, ru and ro change the flag; an empty or null lang leaves the icon from the
            // menu resource.
            when (lang){
                "en" -> mMenu?.findItem(R.id.action_language)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_us)
                "ru" -> mMenu?.findItem(R.id.action_language)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_ru)
                "ro" -> mMenu?.findItem(R.id.action_language)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_romania)
            }
        return super.onCreateOptionsMenu(m)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var itmIcon: MenuItem? = null
        if (item.itemId == R.id.action_menu1) {
            itmIcon = mMenu?.getItem(0)
            itmIcon?.icon = ContextCompat.getDrawable(this, R.drawable.ic_ru)
            // The Russian switch is posted 300 ms later on this thread's looper, after the icon
            // has already changed, while the other two switch immediately.
            Handler().postDelayed({ updateLocale(Locales.russian) },300)
        } else if (item.itemId == R.id.action_menu2) {
            itmIcon = mMenu?.getItem(0)
            itmIcon?.icon = ContextCompat.getDrawable(this, R.drawable.ic_romania)
            updateLocale(Locales.romanian)
        } else if (item.itemId == R.id.action_menu3) {
            itmIcon = mMenu?.getItem(0)
            itmIcon?.icon = ContextCompat.getDrawable(this, R.drawable.ic_us)
            updateLocale(Locales.english)
        }
        return super.onOptionsItemSelected(item)
    }
    private fun initToolbar() {
        // This must run before initBottomNavigation, which attaches the controller to the support
        // action bar set here.
        setSupportActionBar(binding.toolbar)
    }
    private fun initBottomNavigation() {
        val navController = findNavController(R.id.nav_host_fragment)
        // Destinations in this set count as top level, so the action bar shows no Up arrow on any
        // of them.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_notifications1, R.id.navigation_notifications2
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        val navView = binding.navView
        // Bottom bar selections navigate through the same controller, which keeps the current
        // destination highlighted.
        navView.setupWithNavController(navController)
    }
}
