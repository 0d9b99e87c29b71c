package notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import uk.co.peldaria.music.radio.data.models.Station

/**
 * Player index i is stations[i], as PlayerService adds the items in list order.
 */
class MediaDescriptionAdapter(
    private val context: Context,
    private val stations: List<Station>,
    private val onChange: () -> Unit
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Asked on every notification update, so onChange keeps the UI in step with the player.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence {
        onChange()
        return stations[player.currentMediaItemIndex].name
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, 0)
        }

    override fun getCurrentContentText(player: Player): CharSequence? = null

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? = null
}
