/*
 * Launch screen that applies the saved language and shows a toolbar with a language menu above a
 * tabbed pager. onCreate sets the locale before inflating the layout so the views pick up its
 * strings, then wires up the toolbar and the tabs. The inflated menu is kept in mMenu so a
 * language choice can swap the flag on its first item before updateLocale runs. lang decides which
 * flag appears when the menu is first built.
 */
package com.pritabex.srl.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.pritabex.srl.R
import com.pritabex.srl.databinding.ActivityMainBinding
import com.pritabex.srl.ui.signIn.SectionsPagerAdapter
import com.pritabex.srl.untils.Locales
import com.google.android.material.tabs.TabLayout

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private var mMenu:Menu? = null
    /**
     * This is only a default; onCreate replaces it with the stored language before any use.
     */
    var lang = "ru"
    companion object {
        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The string template always yields a non-null String. A null language would become the
        // text "null" and match no flag branch below.
        lang = "${getLanguage()}"
        setAppLocale(lang)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initAdapter()
    }
    private fun initAdapter() {
        val sectionsPagerAdapter =
            SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabLayout: TabLayout = findViewById(R.id.tabs)
        // A null ripple color turns off the touch ripple on the tabs.
        tabLayout.tabRippleColor = null
        // Tabs are generated from the adapter's pages and stay in step with swipes on the pager.
        tabLayout.setupWithViewPager(viewPager)
    }
    override fun onCreateOptionsMenu(m: Menu): Boolean {
        mMenu = m
        menuInflater.inflate(R.menu.menu_language, m)
        // Any value other than en, ru or ro keeps the icon given in the menu resource.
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

            // Takes the first item of the inflated menu as the language item. If the menu has not
            // been built yet, mMenu is null and only updateLocale runs.
            itmIcon = mMenu?.getItem(0)
            itmIcon?.icon = ContextCompat.getDrawable(this, R.drawable.ic_ru)
            updateLocale(Locales.russian)

        } else if (item.itemId == R.id.action_menu2) {

            itmIcon = mMenu?.getItem(0)
            itmIcon?.icon = ContextCompat.getDrawable(this, R.drawable.ic_romania)
            updateLocale(Locales.romanian)

        } else if (item.itemId == R.id.action_menu3) {

            itmIcon = mMenu?.getItem(0)
            itmIcon?.icon = ContextCompat.getDrawable(this, R.drawable.ic_us)
            updateLocale(Locales.english)

        }

        // Every branch still defers to super, so the item is not reported as handled here.
        return super.onOptionsItemSelected(item)
    }
    private fun initToolbar() {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A null title keeps the toolbar free of title text.
        supportActionBar?.title = null
    }
}
