/*
 * Runs station playback as an Android service. onCreate builds an ExoPlayer with one media item
 * per station, and onStartCommand attaches a media session, a media notification and a player
 * listener, then starts playing. Bound clients reach the service through LocalBinder and drive
 * playback with the seek, skip and toggle methods. Current index, playing flag and error flag go
 * out through LiveData updated with postValue, so they may be set from any thread. Each control
 * call needs the player, which exists once onCreate has run.
 */
package uk.co.peldaria.music.radio.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import utils.AppUtils
import utils.StationSource

import notification.MediaDescriptionAdapter
import notification.MediaNotificationListener

import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.data.models.Station

class PlayerService : Service() {
    /**
     * Kept so onStartCommand can hand the same list to the notification's description adapter;
     * player item i is station i of this list.
     */
    private var stations: List<Station>? = null
    private lateinit var exoPlayer: ExoPlayer
    private lateinit var mediaSessionCompat: MediaSessionCompat
    private var notificationManager: PlayerNotificationManager? = null

    // live data
    private val currentItemIndex = MutableLiveData<Int>()
    /**
     * The mutable LiveData itself is handed out, so clients can also write to it.
     */
    fun getCurrentItemIndex(): MutableLiveData<Int> {
        return currentItemIndex
    }

    private val playingState = MutableLiveData<Boolean>()
    fun getPlayingState(): MutableLiveData<Boolean> {
        return playingState
    }

    /**
     * Set to true by the listener on any player error; nothing here sets it back to false.
     */
    private val errorState = MutableLiveData<Boolean>()
    fun getErrorState(): MutableLiveData<Boolean> {
        return errorState
    }

    // player state
    private fun updateSongUi() {
        // Reads both values from the player at call time; it runs when playback reaches
        // STATE_READY and through the description adapter's callback.
        AppUtils.log(this, "PlayerService updateSongUI triggered")
        currentItemIndex.postValue(exoPlayer.currentMediaItemIndex)
        playingState.postValue(exoPlayer.isPlaying)
    }


    fun seekPlayerTo(position: Int, seekTime: Long) {
        AppUtils.log(this, "PlayerService seekPlayerTo triggered")
        try {
            exoPlayer.seekTo(position, seekTime)
            // Posts the requested position rather than reading it back; if seekTo throws, this
            // line is skipped and observers keep the old index.
            currentItemIndex.postValue(position)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun skipNext() {
        AppUtils.log(this, "PlayerService skipNext triggered")
        if (exoPlayer.hasNextMediaItem()) {
            exoPlayer.seekToNextMediaItem()
        }
        // Posted whether or not the player moved, so at the last station observers receive the
        // unchanged index again.
        currentItemIndex.postValue(exoPlayer.currentMediaItemIndex)
    }

    fun skipPrevious() {
        AppUtils.log(this, "PlayerService skipPrevious triggered")
        if (exoPlayer.hasPreviousMediaItem()) {
            exoPlayer.seekToPreviousMediaItem()
        }
        currentItemIndex.postValue(exoPlayer.currentMediaItemIndex)
    }

    fun toggleOrPlay(isPlaying: Boolean) {
        AppUtils.log(this, "PlayerService toggleOrPlay triggered")
        // Only pauses when the player is playing and the caller passes true; every other pair
        // starts or keeps playback, e.g. playing with false stays playing, and paused with true
        // resumes.
        when {
            exoPlayer.isPlaying && isPlaying -> {
                exoPlayer.playWhenReady = false
                playingState.postValue(false)
            }
            exoPlayer.isPlaying && !isPlaying -> {
                exoPlayer.playWhenReady = true
                playingState.postValue(true)
            }
            else -> {
                exoPlayer.playWhenReady = true
                playingState.postValue(true)
            }
        }

    }

    // boiler plate
    inner class LocalBinder : Binder() {
        fun getService(): PlayerService {
            return this@PlayerService
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        exoPlayer = ExoPlayer.Builder(this).build()
        StationSource.load(this)
        stations = StationSource.getStations()
        exoPlayer.clearMediaItems()
        // With no stations the player stays empty and unprepared; onStartCommand still runs and
        // seeks on it.
        if (stations == null || stations!!.isEmpty()) return
        for (station in stations!!) {
            AppUtils.log(this, "PlayerService ->> station:" + station.toString())
            val mediaItem: MediaItem = MediaItem.fromUri(station.url_resolved)
            exoPlayer.addMediaItem(mediaItem)
        }
        exoPlayer.prepare()
    }

    override fun onDestroy() {
        AppUtils.log(this, "PlayerService onDestroy triggered")
        notificationManager?.setPlayer(null)
        // The session exists only after onStartCommand, so a service that was only bound has none
        // to release; the notification is detached first so it stops using the player before
        // release.
        if (::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent =
            launchIntent?.let {
                PendingIntent.getActivity(this, 0, it, 0)
            }
        // A further start command replaces the session and notification manager of the one before.
        notificationManager?.setPlayer(null)
        if (::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
        //mediaSession
        mediaSessionCompat = MediaSessionCompat(this, "SERVICE_TAG").apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
        }
        val mediaSessionConnector = MediaSessionConnector(mediaSessionCompat)
        // The connector routes media-session commands, such as those from headsets or the lock
        // screen, to the player.
        mediaSessionConnector.setPlayer(exoPlayer)
        notificationManager = PlayerNotificationManager.Builder(
            this,
            153,
            "radio_channel_id",
            // No list to be had (stations null) is an empty one, as onCreate leaves the player.
            MediaDescriptionAdapter(this, stations ?: emptyList()) { updateSongUi() }
        )
            .setNotificationListener(MediaNotificationListener(this))
            .setChannelNameResourceId(R.string.radio_channel_name)
            .setChannelDescriptionResourceId(R.string.radio_channel_desc)
            .setChannelImportance(NotificationManager.IMPORTANCE_LOW)
            .build().also {
                it.setPriority(NotificationCompat.PRIORITY_LOW)
                it.setSmallIcon(R.drawable.logo)
                it.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                it.setMediaSessionToken(mediaSessionCompat.sessionToken)
                it.setUseRewindAction(false)
                it.setUseFastForwardAction(false)
            }
        // The notification is shown and kept in step with playback only once a player is set here.
        notificationManager!!.setPlayer(exoPlayer)
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Only STATE_READY refreshes the index and playing flags; buffering, idle and
                // ended states are only logged.
                if (playbackState == Player.STATE_READY) updateSongUi()
                AppUtils.log(this@PlayerService, "ExoPlayer state:$playbackState")
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                AppUtils.log(
                    this@PlayerService,
                    "ExoPlayer onTimelineChanged ->> player list changed"
                )
            }


            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                errorState.postValue(true)
                AppUtils.log(this@PlayerService, "exoplayer error.message:${error.message}")
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                AppUtils.log(this@PlayerService, "track changed")
            }
        })

        try {
            // Seek failures are printed and ignored, leaving the player at its current item.
            exoPlayer.seekTo(StationSource.getStartIndex(0), 0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The tap that handed over the list found no bound service to play it, so play here.
        exoPlayer.playWhenReady = true
        // START_STICKY asks the system to recreate the service after it is killed and call this
        // again, possibly with a null intent.
        return START_STICKY
    }
}
