/*
 * Provides the home pager's three pages, created on demand as children of the given fragment. Any
 * position outside 0 to 2 falls back to a CountryFragment.
 */
package uk.co.peldaria.music.radio.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import uk.co.peldaria.music.radio.ui.home.browse.country.CountryFragment
import uk.co.peldaria.music.radio.ui.home.browse.lang.LangFragment
import uk.co.peldaria.music.radio.ui.home.browse.tag.TagFragment

class HomePagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    /**
     * Must match the three titles that HomeFragment's TabLayoutMediator assigns.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CountryFragment()
            1 -> TagFragment()
            2 -> LangFragment()
            else -> CountryFragment()
        }
    }
}
