/*
 * Shows a full-screen player for the radio stations. On view creation it binds to PlayerService,
 * then observes the service's playing state and current index to set the play/pause icon, the
 * station name and the favourite toggle. The station list from StationSource is read by the
 * service's current index, so both must use the same order. Each change of favourites or of the
 * current station reruns configureFav. While the fragment is resumed, the activity's player layout
 * is hidden.
 */
package uk.co.peldaria.music.radio.ui.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import utils.StationSource
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesRoomViewModel
import uk.co.peldaria.music.radio.databinding.RadioFragmentPlayerBinding
import uk.co.peldaria.music.radio.player.PlayerService

class PlayerFragment : Fragment(R.layout.radio_fragment_player) {

    private lateinit var binding: RadioFragmentPlayerBinding
    /**
     * Stays null until the service connects; the click handlers use safe calls, so taps before
     * that do nothing.
     */
    var musicService: PlayerService? = null
    private var curStationList: List<Station>? = null
    private var curStation: Station? = null
    /**
     * Takes bindService's return value at first, becomes true on connect and false on disconnect;
     * onDestroyView unbinds only while it is true.
     */
    var mIsBound = false
    /**
     * Records that this fragment hid the activity's player layout, so onPause shows it again only
     * in that case.
     */
    private var isPlayerLayoutGone = false

    private val favouritesViewModel by viewModels<FavouritesRoomViewModel>()
    private var allFavList = listOf<FavouritesModel>()

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Android sends nothing once onDestroyView unbound; a host that still does finds no view.
            if (view == null) return
            val binder = service as PlayerService.LocalBinder
            musicService = binder.getService()
            mIsBound = true
            // Its observers use viewLifecycleOwner, which is why the view check above must come
            // first.
            getInfoFromService()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mIsBound = false
        }
    }

    private fun bindService() {
        val i = Intent(activity as RadioMainActivity, PlayerService::class.java)
        mIsBound = (activity as RadioMainActivity).bindService(i, serviceConnection, Context.BIND_AUTO_CREATE)

    }

    /**
     * The listener captures isFav once, so it stays correct only because the favourites observer
     * reruns this after each insert or delete. Example: a station that is not a favourite gets the
     * border icon, and a tap inserts it. The observer then sees the new list and sets the filled
     * icon, and the next tap deletes the station.
     */
    private fun configureFav() {
        curStation?.let { station ->

            var isFav = false
            for (fav in allFavList) {
                if (fav.station == station) {
                    isFav = true
                }
            }

            binding.imageFav.setBackgroundResource(if (isFav) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_baseline_favorite_border_24)
            binding.imageFav.setOnClickListener {
                if (isFav) {
                    favouritesViewModel.deleteFavStation(station)
                } else {
                    favouritesViewModel.insertFavStation(FavouritesModel(station))
                }
            }
        }
    }

    private fun getInfoFromService() {
        musicService?.getPlayingState()?.observe(viewLifecycleOwner, { isPlaying ->
            binding.imagePlayStop.setBackgroundResource(
                if (isPlaying) R.drawable.ic_baseline_pause_24 else R.drawable.ic_baseline_play_arrow_24
            )
        })
        musicService?.getCurrentItemIndex()?.observe(viewLifecycleOwner, { index ->
            index?.let {
                // The service's index is looked up in this fragment's own list.
                binding.textRadioName.text = curStationList?.get(it)?.name
                curStationList?.get(it)?.let { station ->
                    curStation = station
                    configureFav()
                }
            }
        })
    }

    private fun initPlayerEvents() {
        binding.imagePlayStop.setOnClickListener {
            musicService?.toggleOrPlay(true)
        }
        binding.imagePrev.setOnClickListener {
            musicService?.skipPrevious()
        }
        binding.imageNext.setOnClickListener {
            musicService?.skipNext()
        }
    }

    private fun unbindService() {
        (activity as RadioMainActivity).unbindService(serviceConnection)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds a bound connection, also one that has not connected yet.
        if (mIsBound) {
            unbindService()
        }
    }

    override fun onPause() {
        super.onPause()
        // Example: the layout was visible at resume, so it was hidden and the flag was set; here
        // it is shown again and the flag is cleared.
        if (isPlayerLayoutGone) {
            (activity as RadioMainActivity).binding.playerLayout.isVisible = true
            isPlayerLayoutGone = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A layout that is already hidden leaves the flag false, so onPause will not show it.
        if ((activity as RadioMainActivity).binding.playerLayout.isVisible) {
            isPlayerLayoutGone = true
            (activity as RadioMainActivity).binding.playerLayout.isVisible = false

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RadioFragmentPlayerBinding.bind(view)

        curStationList = StationSource.getStations()

        initPlayerEvents()
        binding.imageBack.setOnClickListener { findNavController().navigateUp() }
        binding.textBrowse.setOnClickListener { findNavController().navigateUp() }

        // Null lists are skipped. Until the service reports an index, curStation is null and
        // configureFav does nothing.
        favouritesViewModel.allFavStations.observe(viewLifecycleOwner) { favList ->
            favList?.let { fl ->
                allFavList = fl
                configureFav()
            }
        }

        // Binding comes last, because the connection callback reads binding and registers
        // observers on the view.
        bindService()

    }

}
