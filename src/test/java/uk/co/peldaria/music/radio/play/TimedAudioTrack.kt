package uk.co.peldaria.music.radio.play

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack plays all it is given at once, so a player of an endless stream runs dry, buffers, and
 * stops loading ahead of a position that no longer moves. This one plays in time with Robolectric's clock.
 */
@Implements(AudioTrack::class)
class TimedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var startedAt = 0L

    @Implementation
    override fun play() {
        if (startedAt == 0L) startedAt = SystemClock.uptimeMillis()
        super.play()
    }

    @Implementation
    override fun flush() {
        startedAt = SystemClock.uptimeMillis()
        super.flush()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(),
        (SystemClock.uptimeMillis() - startedAt) * track.sampleRate / 1000).toInt()
}
