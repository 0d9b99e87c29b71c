package uk.co.peldaria.music.radio.play

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.databinding.RadioRowStationBinding
import uk.co.peldaria.music.radio.player.PlayerService
import uk.co.peldaria.music.radio.ui.home.browse.country.CountryAdapter
import uk.co.peldaria.music.radio.ui.station.main.StationFragment
import uk.co.peldaria.music.radio.ui.station.main.StationPagingAdapter
import java.time.Duration

fun RadioMainActivity.shown() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** The station rows on screen, by name. */
fun RecyclerView.stationRows(): Map<String, RadioRowStationBinding> = (0 until childCount)
    .mapNotNull { (getChildViewHolder(getChildAt(it)) as? StationPagingAdapter.MyViewHolder)?.binding }
    .associateBy { it.textStationName.text.toString() }

fun View.drawn() = shadowOf(background).createdFromResId

/** On the home tab taps the first country, Germany, and returns its station list once shown. */
fun RadioTestBase.openGermany(main: RadioMainActivity): StationFragment {
    val countries = main.findViewById<RecyclerView>(R.id.recycler_view_base)
    idleUntil { countries.findViewHolderForAdapterPosition(0) != null }
    val germany = countries.findViewHolderForAdapterPosition(0) as CountryAdapter.MyViewHolder
    check(germany.binding.textCountryName.text == "Germany")
    germany.itemView.performClick()
    idleUntil { (main.shown() as? StationFragment)?.binding?.recyclerViewBase?.stationRows()?.isNotEmpty() == true }
    return main.shown() as StationFragment
}

/** Taps [name] in [list] and plays it as the host does: the service is created and bound. */
fun RadioTestBase.play(main: RadioMainActivity, list: StationFragment, name: String): PlayerService {
    list.binding.recyclerViewBase.stationRows().getValue(name).textStationName.performClick()
    val service = hostPlayerService()
    idleUntil { main.binding.textRadioName.text == name }
    return service
}

/** Waits until [service] plays: ExoPlayer's playback thread works by Robolectric's clock, so the clock moves on. */
fun RadioTestBase.idleUntilPlaying(service: PlayerService) = idleUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    service.getPlayingState().value == true
}
