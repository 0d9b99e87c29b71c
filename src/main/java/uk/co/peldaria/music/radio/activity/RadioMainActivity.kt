/*
 * Runs the radio app's main screen: a navigation host with a toolbar, a mini player bar, banner
 * and native ads, and the first-run tutorial and consent flow. Each station list from
 * PlayerViewModel is pushed into StationSource, and then PlayerService is started and bound. Once
 * the service connects, its playing-state and current-index LiveData drive the mini player, the
 * favourite icon and PlayerViewModel. Favourites from Room are matched against the playing station
 * to set both the favourite button's look and what its next click does. The service reference
 * lives in the companion object, while the bound flag belongs to each activity instance.
 */
package uk.co.peldaria.music.radio.activity

import adbuilder.BannerAds
import adbuilder.InterstitialAds
import adbuilder.NativeAds
import adhost.NativeListHost
import adlistener.LoadCallback
import nativead.NativeAdType
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import adcore.RemoteConfig
import banner.BannerAd
import coil.load
import com.rate.RateDialog
import consent.ConsentManager
import ads.interstitial.InterstitialAdController
import nativead.NativeAd
import session.AppSession
import app.radio.support.CpmRegistry
import app.radio.support.MenuUtils
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesRoomViewModel
import uk.co.peldaria.music.radio.databinding.ActivityRadioMainBinding
import uk.co.peldaria.music.radio.databinding.LayoutExitDialogBinding
import uk.co.peldaria.music.radio.dialog.TutorDialog
import uk.co.peldaria.music.radio.player.PlayerService
import uk.co.peldaria.music.radio.player.PlayerViewModel
import uk.co.peldaria.music.radio.viewmodel.ShareViewModel
import utils.hide
import utils.show
import utils.StationSource

class RadioMainActivity : AppCompatActivity(),
    NavController.OnDestinationChangedListener,
    NativeListHost {

    lateinit var binding: ActivityRadioMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    private var curFavList: List<FavouritesModel>? = null
    private var stationList: List<Station>? = null
    private var curPlayingStation: Station? = null
    private var isCurPlayingStationFav = false
    private lateinit var shareViewModel: ShareViewModel
    private val favouritesRoomViewModel: FavouritesRoomViewModel by viewModels()
    private  lateinit var playerViewModel: PlayerViewModel
    /**
     * Set only by the connection callbacks. It is checked before unbinding, so unbindService is
     * called only while this activity holds a binding.
     */
    var mIsBound = false

    private var banner: BannerAd? = null
    private var listNativeXl: NativeAd? = null
    private var mInters: InterstitialAdController? = null
    private var tutorInters: InterstitialAdController? = null

    companion object {
        /**
         * Kept in the companion, so it outlives this activity. This class replaces it on each
         * connection but never clears it.
         */
        var playerService: PlayerService? = null
        /**
         * Copied into StationSource.startPosition each time a new station list arrives. This class
         * only reads it.
         */
        var playerStartPosition = 0
        /**
         * Becomes true on the first startService call and is never reset here. Other code reads it
         * through isPlayerStarted.
         */
        private var isPlayerStartedForFirstTime = false
        val isPlayerStarted: Boolean
            get() = isPlayerStartedForFirstTime
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // The cast requires the service to return its LocalBinder. The LiveData observers are
        // attached as soon as the reference is stored.
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as PlayerService.LocalBinder
            playerService = binder.getService()
            mIsBound = true
            getInfoFromService()
        }

        // Only the flag is cleared, so playerService still points at the old instance.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mIsBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StationSource.register(this)
        AppSession.registerWithLifecycle(this)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextAppearance(
            this,
            R.style.ToolbarTitle
        )

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.findNavController()
        // With this listener registered, onDestinationChanged adjusts the banner, toolbar and
        // favourite icon on every navigation.
        navController.addOnDestinationChangedListener(this)

        val topLevelDestinations = setOf(R.id.homeFragment)
        // Only homeFragment is top level, so every other destination shows an up arrow. No drawer
        // is attached, and the fallback up listener returns false.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        subscribeFavourites()
        configurePlayer()
        subscribePlayer()
        // initAds also creates shareViewModel, so it must run before the menu-key branch below,
        // whose else case uses it.
        initAds()

        // A value of -1 means no static menu key was passed in.
        val intExtra = intent.getIntExtra("STATIC_MENU_KEY",-1)
        val tutorEnabled = RemoteConfig.getInstance(this)
            .isEnabled("byelab_tutor_enable")
        // The tutorial and consent run only on a fresh start with no menu key. When the tutorial
        // is enabled, consent waits until it finishes and, if the tutorial interstitial exists,
        // until that ad has been shown.
        if (savedInstanceState == null && intExtra == -1 && tutorEnabled) {
            TutorDialog.show(this, object : TutorDialog.TutorListener {
                override fun onTutorFinished() {
                    if (tutorInters != null) {
                        tutorInters!!.displayOne { showConsent() }
                    } else {
                        showConsent()
                    }
                }
            })
        } else if (savedInstanceState == null && intExtra == -1 && !tutorEnabled) {
            showConsent()
        } else {
            // For example, a recreation after rotation with no key reaches this point with -1 and
            // passes it to setIntExtra.
            when(intExtra){
                R.id.staticMenuGenreFilters -> {
                    navController.navigate(R.id.categoriesFragment)
                }
                R.id.staticMenuCountryFilters -> {
                    navController.navigate(R.id.countriesFragment)
                }
                else -> {
                    shareViewModel.setIntExtra(intExtra)
                }
            }
        }
    }

    /**
     * Only builds the ad objects. The banner loads in onResume and the list native on each
     * showListNative call. Each builder takes its enabled flag, app id and zone from the named
     * remote config keys.
     */
    private fun initAds() {
        banner =
            BannerAds.Builder(this)
                .setRemoteKeys(
                    "banner_enabled",
                    "admost_app_id",
                    "banner_zone_id"
                ).setPlacement("main_banner")
                .setRefreshEnabled(true)
                .setListener(CpmRegistry.defaultListener)
                .build()

        listNativeXl =
            NativeAds.Builder(this)
                .setRemoteKeys(
                    "tutor_native_enabled",
                    "admost_app_id",
                    "native_250_zone_id"
                ).setPlacement("native_list_250")
                .setType(NativeAdType.NATIVE_XL)
                .setListener(CpmRegistry.secondaryListener)
                .build()

        mInters =
            InterstitialAds.Builder(this)
                .setRemoteKeys(
                    "main_inters_enabled",
                    "admost_app_id",
                    "inters_zone_id"
                ).setPlacement("main_inters")
                .setListener(CpmRegistry.primaryListener)
                .build()

        shareViewModel = ViewModelProvider(this)[ShareViewModel::class.java]

        // Gated by the same remote key as the tutorial dialog. Its load callback tells
        // ShareViewModel that loading has finished, always passing true.
        tutorInters = InterstitialAds.Builder(this)
            .setRemoteKeys(
                "byelab_tutor_enable",
                "admost_app_id",
                "inters_zone_id"
            ).setListener(CpmRegistry.primaryListener)
            .setLoadCallback(object : LoadCallback {
                override fun onLoadFinished() {
                    shareViewModel.tutorIntersLoadingFinished(true)
                }
            })
            .build()
    }

    private fun subscribeFavourites() {
        // A null list is ignored, so the previous list and icon state stay in place.
        favouritesRoomViewModel.allFavStations.observe(this) { favList ->
            if (favList != null) {
                curFavList = favList
                configurePlayerFavIconBg()
            }
        }
    }

    private fun configurePlayer() {
        // The toggle follows isCurPlayingStationFav, which configurePlayerFavIconBg keeps in step
        // with the stored list. The flag flips at once, and the icon background catches up when
        // Room delivers the changed list to the observer above.
        binding.imageFav.setOnClickListener {
            val station = curPlayingStation
            // While no station is playing, clicks do nothing.
            if (station != null) {
                if (isCurPlayingStationFav) {
                    favouritesRoomViewModel.deleteFavStation(station)
                    isCurPlayingStationFav = false
                } else {
                    favouritesRoomViewModel.insertFavStation(FavouritesModel(station))
                    isCurPlayingStationFav = true
                }
            }
        }

        binding.playerLayout.setOnClickListener {
            navController.navigate(R.id.PlayerFragment)
        }
    }

    /**
     * A station is matched by equality with the playing one. With no list or no match, the plain
     * background is used. The match also sets what the favourite icon's next click does.
     */
    private fun configurePlayerFavIconBg() {
        val favList = curFavList
        if (favList != null) {
            val iterator = favList.iterator()
            // Stops at the first equal entry, and the early return skips the reset below.
            while (true) {
                if (iterator.hasNext()) {
                    val favourite = iterator.next()
                    if (favourite.station == curPlayingStation) {
                        binding.imageFav.setBackgroundResource(R.drawable.ic_queue_favourites_clicked)
                        isCurPlayingStationFav = true
                        return
                    }
                } else {
                    break
                }
            }
        }
        binding.imageFav.setBackgroundResource(R.drawable.ic_queue_favourites_bg)
        isCurPlayingStationFav = false
    }

    private fun subscribePlayer() {
        playerViewModel =
            ViewModelProvider(this)[PlayerViewModel::class.java]

        // For each new list: an already bound service is unbound and stopped when it is
        // running. Then StationSource is filled and given playerStartPosition, and only after that
        // is the service started and bound.
        playerViewModel.curStationList.observe(this) { stations ->
            stationList = stations
            // A null list leaves the current service untouched.
            if (stationList != null){
                // The service is stopped only when it is both running and bound here. A running
                // but unbound service is left alone, and the startService call below simply
                // delivers another start command to it.
                if (MenuUtils.isPlayerServiceRunning(this)) {
                    if (mIsBound) {
                        unbindService()
                        stopService()
                    }
                }

                StationSource.setStations(stations)
                StationSource.startPosition = playerStartPosition

                // The service is started before it is bound so that its life is not tied only to
                // this binding, as it would be with BIND_AUTO_CREATE alone.
                startService()
                bindService()
            }
        }

        // Position 3 with the service connected seeks to 3. A null position with the service
        // connected seeks to 0. Position 3 before the service connects does nothing, because the
        // safe call skips a null service.
        playerViewModel.curStationPosition.observe(this) { position ->
            if (position != null && playerService != null){
                playerService!!.seekPlayerTo(position,0)
            }else{
                // No position or no service yet: fall back to the first station
                playerService?.seekPlayerTo(0,0)
            }
        }
    }

    /**
     * Does nothing when there is no support action bar.
     */
    fun configureBackIcon() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    private fun bindService() {
        val intent = Intent(this, PlayerService::class.java)
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Runs on every service connection. Both observers are tied to this activity's lifecycle.
     */
    private fun getInfoFromService() {
        if (playerService != null) {
            playerService!!.getPlayingState()?.observe(
                this
            ) { playing: Boolean ->
                binding.imagePlayStop
                    .setBackgroundResource(if (playing) R.drawable.ic_play else R.drawable.ic_stop)
                binding.textNowPlaying.setVisibility(if (playing) View.VISIBLE else View.GONE)
                playerViewModel.configureIsRadioPlaying(playing)
                // The mini player appears when playback starts unless the full player screen is
                // showing. It is not hidden here when playback stops.
                if (playing) {
                    val curDestination = navController.currentDestination
                    if (!(curDestination != null && curDestination.id == R.id.PlayerFragment)) {
                        binding.playerLayout.show()
                    }
                }
            }
        }

        if (playerService != null) {
            playerService!!.getCurrentItemIndex()?.observe(this) { index ->
                if (index != null) {
                    val stationList = stationList
                    if (stationList != null) {
                        // The index is treated as a position in the list last received here, so it
                        // must lie within that list.
                        curPlayingStation = stationList[index]
                        binding.textRadioName.text = stationList[index].name

                        binding.imageRadio.load(stationList[index].favicon){
                            crossfade(true)
                            placeholder(R.drawable.ic_radio)
                            error(R.drawable.ic_radio)
                            fallback(R.drawable.ic_radio)
                        }

                        // The playing station has changed, so the favourite match is worked out
                        // again.
                        configurePlayerFavIconBg()
                        if (binding.playerLayout.visibility != View.VISIBLE) {
                            val curDestination = navController.currentDestination
                            if (!(curDestination != null && curDestination.id == R.id.PlayerFragment)) {
                                binding.playerLayout.show()
                            }
                        }
                        playerViewModel.configureStationPositionForPlayStop(index)
                    }
                }
            }
        }
    }

    private fun unbindService() {
        unbindService(serviceConnection)
    }

    /**
     * Runs on each startService call, replacing the previous listeners rather than adding more.
     * Each call goes through the companion reference and is skipped while that reference is null.
     */
    private fun initPlayerEvents() {
        binding.imagePlayStop.setOnClickListener {
            playerService?.toggleOrPlay(true)
        }

        binding.imagePrev.setOnClickListener { playerService?.skipPrevious() }

        binding.imageNext.setOnClickListener { playerService?.skipNext() }
    }

    private fun startService() {
        val intent = Intent(this, PlayerService::class.java)
        startService(intent)
        initPlayerEvents()
        // Stays true even after stopService.
        isPlayerStartedForFirstTime = true
    }

    private fun stopService() {
        val intent = Intent(this, PlayerService::class.java)
        stopService(intent)
        // The mini player is hidden here and shown again by the observers in getInfoFromService.
        binding.playerLayout.hide()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The banner is hidden on home, the toolbar on the full player screen, and the favourite
        // icon on the genre and country lists.
        binding.bannerTopContainer.visibility = if (destination.id == R.id.homeFragment) View.GONE else View.VISIBLE
        binding.toolbar.visibility =
            if (destination.id == R.id.PlayerFragment) View.GONE else View.VISIBLE
        binding.imageFav.visibility =
            if (destination.id == R.id.categoriesFragment || destination.id == R.id.countriesFragment) View.GONE else View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * The banner loads into bannerTop on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (banner != null){
            banner!!.load(this,binding.bannerTop)
        }
    }

    /**
     * Playback stops with the activity only if this instance is still bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mIsBound){
            unbindService()
            stopService()
        }
    }

    /**
     * The prompt is shown only when the consent check allows ad requests. Its completion callback
     * does nothing.
     */
    private fun showConsent() {
        ConsentManager.requestConsent(this) { canRequestAds: Boolean ->
            if (canRequestAds) {
                ConsentManager.showPrompt(
                    this,
                object : ConsentManager.Callback{
                    override fun onComplete() {

                    }
                }
                )
            }
        }
    }

    /**
     * On home, back opens an exit confirmation instead of leaving straight away.
     */
    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.homeFragment) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showExitDialog() {
        val dialogBinding = LayoutExitDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()
        if (dialog.window != null) {
            // ColorDrawable(0) is fully transparent, so only the custom layout's own background
            // shows.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.show()
        // Continue closes the dialog and finishes the activity, while cancel only closes the
        // dialog.
        dialogBinding.textContinue.setOnClickListener { v: View? ->
            dialog.dismiss()
            finish()
        }
        dialogBinding.textCancel.setOnClickListener { v: View? -> dialog.dismiss() }
    }

    /**
     * The index is ignored, so every slot loads the same NativeAd object into the layout it is
     * given.
     */
    override fun showListNative(
        activity: Activity,
        layout: LinearLayout,
        index: Int
    ) {
        if (listNativeXl != null) listNativeXl!!.load(activity, layout)
    }

    /**
     * The callback receives only whether the store was opened, passed on through
     * RateResultListener.
     */
    internal fun configureRate(isStoreOpened: (Boolean) -> Unit) {

        RateDialog(this).setRateListener(
            RateResultListener(isStoreOpened)
        ).show("radio_rate_key", 5, 6)
    }

    fun showInters() {
        // Uses the main frequency key and runs nothing afterwards.
        mInters?.displayOne("inters_frequency_main")
    }

    /**
     * afterAd runs at once when there is no controller. Otherwise it runs only when displayOne
     * calls its completion block.
     */
    fun showInters(afterAd: () -> Unit){
        if (mInters != null){
            mInters!!.displayOne("inters_frequency_main"){
                afterAd.invoke()
            }
        }else{
            afterAd.invoke()
        }
    }
}
