package notification

import android.app.Notification
import android.app.Service
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Keeps the service in the foreground while the notification is ongoing, and stops it when the
 * notification goes away.
 */
class MediaNotificationListener(private val service: Service) :
    PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (ongoing) {
            service.startForeground(notificationId, notification)
        } else {
            // Lets a paused notification be swiped away.
            service.stopForeground(false)
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        service.stopForeground(true)
        service.stopSelf()
    }
}
