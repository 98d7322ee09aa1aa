/*
 * Supplies the two sign-in pages and their tab titles to a pager; only the shown page is resumed.
 */
package com.pritabex.srl.ui.signIn

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pritabex.srl.R

private val TAB_TITLES = arrayOf(R.string.tab_person_fiz, R.string.tab_register)

/**
 * The sign-in screen's pages: signing in as an individual, then registering.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
        if (position == 0) IndividualFragment.newInstance(1) else FirstRegisterFragment.newInstance(2)

    // Titles come from TAB_TITLES by position, so its order must match getItem; positions past its
    // end throw.
    override fun getPageTitle(position: Int): CharSequence =
        context.resources.getString(TAB_TITLES[position])

    override fun getCount(): Int = TAB_TITLES.size
}
