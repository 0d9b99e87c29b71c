/*
 * Posts one silent, ongoing notification whose content lives in companion-level state shared by
 * every builder. The NotifBuilder setters only write those shared fields; show() reads them back,
 * checks an enabled flag in SharedPreferences, and builds either a standard notification (title,
 * text, large icon) or a custom RemoteViews layout. That layout shows either a single image or a
 * row of 3 to 6 tappable items. setStaticEnabled stores the flag and then either rebuilds the
 * notification from the last stored content or cancels it by id. Because of this, a setter must
 * have run earlier in the process before the notification can be re-enabled.
 */
package notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.utils.R
import intents.IntentUtil

class StaticNotif {
    /**
     * These fields belong to the companion, not to a builder, so values set through one
     * NotifBuilder stay visible to later builders and to setStaticEnabled until they are
     * overwritten.
     */
    companion object {
        // Notification content, written by NotifBuilder and shared by all builders
        private var title: String? = null
        private var message: String? = null
        private var largeIcon: Int? = null
        private var smallIcon: Int? = null
        private var customImage: Int? = null
        private var background: Int? = null
        private var textColor: Int? = null
        private var notifList: List<StaticNotifModel>? = null
        /**
         * Used as the fallback for the preference read, so a missing stored value counts as
         * enabled.
         */
        private var enabled = true

        /**
         * The show path relies on content already stored in the companion; the non-null assertions
         * below throw NullPointerException if no setter has run in this process.
         */
        fun setStaticEnabled(activity: Activity, enabled: Boolean) {
            val sharedPreferences = activity.getSharedPreferences(
                (activity.packageName + "static_pref_name"),
                Context.MODE_PRIVATE
            )

            sharedPreferences
                .edit()
                .putBoolean(activity.packageName + "static_pref_key_name", enabled)
                .apply()

            // apply() updates the in-memory preferences at once, so this read returns the value
            // just written.
            val shouldBeEnabled = sharedPreferences.getBoolean(
                (activity.packageName + "static_pref_key_name"),
                this.enabled
            )

            if (shouldBeEnabled) {
                // Checked in this order: largeIcon wins even when customImage or notifList is also
                // set, and the list layout is used only when neither of the first two is set.
                when {
                    largeIcon != null -> {
                        NotifBuilder(activity)
                            .setContent(title!!, message!!, largeIcon!!, smallIcon!!)
                            .show()
                    }
                    customImage != null -> {
                        NotifBuilder(activity)
                            .setCustomContent(smallIcon!!, customImage!!)
                            .show()
                    }
                    else -> {
                        NotifBuilder(activity)
                            .setListContent(smallIcon!!, notifList!!, background, textColor)
                            .show()
                    }
                }
            } else {
                // Uses the same id that show() passes to notify, so this removes that
                // notification.
                NotificationManagerCompat.from(activity).cancel(543)
            }
        }

        /**
         * Reads the flag without changing it; returns the default true when nothing has been
         * stored.
         */
        fun isStaticEnabled(activity: Activity): Boolean {
            val sharedPreferences = activity.getSharedPreferences(
                (activity.packageName + "static_pref_name"),
                Context.MODE_PRIVATE
            )
            return sharedPreferences.getBoolean(
                (activity.packageName + "static_pref_key_name"),
                enabled
            )
        }
    }

    /**
     * Each setter overwrites only its own subset of the companion fields and returns this for
     * chaining; show() then uses whatever the companion holds.
     */
    class NotifBuilder(val context: Context) {

        fun setContent(
            title: String,
            message: String,
            @DrawableRes largeIcon: Int,
            @DrawableRes smallIcon: Int,
        ): NotifBuilder {
            StaticNotif.title = title
            StaticNotif.message = message
            StaticNotif.largeIcon = largeIcon
            StaticNotif.smallIcon = smallIcon
            return this
        }

        /**
         * The list must have 3 to 6 items, but that is only checked when show() builds the views.
         * A null background or textColor leaves the layout's own values.
         */
        fun setListContent(
            @DrawableRes smallIcon: Int,
            notifList: List<StaticNotifModel>,
            background: Int?,
            textColor: Int?,
        ): NotifBuilder {
            StaticNotif.smallIcon = smallIcon
            StaticNotif.notifList = notifList
            StaticNotif.background = background
            StaticNotif.textColor = textColor
            return this
        }

        /**
         * A null customImage makes buildRemoteViews choose the list layout instead of the custom
         * one.
         */
        fun setCustomContent(
            @DrawableRes smallIcon: Int,
            @DrawableRes customImage: Int?,
        ): NotifBuilder {
            StaticNotif.smallIcon = smallIcon
            StaticNotif.customImage = customImage
            return this
        }

        fun show() {
            // For API 26+, a notification channel is required
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(
                    "static_channel_id",
                    "static_channel_name",
                    importance
                )
                channel.description = "static_channel_description"
                // Together with setSound(null) and setSilent(true) below, this keeps both the
                // channel and the notification silent.
                channel.setSound(null, null)

                // Register the channel with the system
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            // getLaunchIntentForPackage can return null, hence the safe call when adding the
            // extra.
            val intent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            intent?.putExtra("static_event_name", "static_event_name")
            IntentUtil.prepare(intent)

            // With FLAG_UPDATE_CURRENT, an existing PendingIntent for the same request code keeps
            // its identity but gets the new intent's extras.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    83091,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            val sharedPreferences = context.getSharedPreferences(
                (context.packageName + "static_pref_name"),
                Context.MODE_PRIVATE
            )
            // The flag is checked again here, so calling show() directly while disabled posts
            // nothing.
            val shouldBeEnabled = sharedPreferences.getBoolean(
                (context.packageName + "static_pref_key_name"),
                enabled
            )

            if (shouldBeEnabled) {
                val builder = NotificationCompat.Builder(context, "static_channel_id")
                    .setSmallIcon(smallIcon!!)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(null)
                    .setSilent(true)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                // A stored largeIcon picks the standard title/text style; otherwise the content
                // comes from the custom RemoteViews.
                if (largeIcon != null) {
                    builder.setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            largeIcon!!
                        )
                    )
                        .setContentTitle(title)
                        .setContentText(message)
                } else {
                    builder.setCustomContentView(buildRemoteViews())
                }

                with(NotificationManagerCompat.from(context)) {
                    // notificationId is a unique int for each notification that you must define
                    notify(543, builder.build())
                }
            }
        }

        private fun buildRemoteViews(): RemoteViews {
            // A custom image selects the single-image layout; otherwise the list layout is
            // inflated.
            val remoteViews = if (customImage != null) {
                RemoteViews(context.packageName, R.layout.ut_static_custom_remote_view)
            } else {
                RemoteViews(context.packageName, R.layout.ut_static_list_remote_view)
            }

            customImage?.let {
                remoteViews.setImageViewResource(R.id.image_custom_notif, it)
            }

            notifList?.let { list ->
                if (list.size < 3 || list.size > 6)
                    throw IllegalArgumentException("mNotifList list size is either smaller than 3 or greater than 6")

                background?.let { background ->
                    remoteViews.setInt(
                        R.id.main_layout,
                        "setBackgroundResource",
                        background
                    )
                }

                val imageNotifIds = intArrayOf(
                    R.id.image_static_notif_1,
                    R.id.image_static_notif_2,
                    R.id.image_static_notif_3,
                    R.id.image_static_notif_4,
                    R.id.image_static_notif_5,
                    R.id.image_static_notif_6
                )

                val textNotifIds = intArrayOf(
                    R.id.text_static_notif_1,
                    R.id.text_static_notif_2,
                    R.id.text_static_notif_3,
                    R.id.text_static_notif_4,
                    R.id.text_static_notif_5,
                    R.id.text_static_notif_6
                )

                val layoutNotifIds = intArrayOf(
                    R.id.layout_1,
                    R.id.layout_2,
                    R.id.layout_3,
                    R.id.layout_4,
                    R.id.layout_5,
                    R.id.layout_6
                )

                // Hide unused notification items
                for (i in layoutNotifIds.indices) {
                    remoteViews.setViewVisibility(
                        layoutNotifIds[i],
                        if (list.size > i) View.VISIBLE else View.GONE
                    )
                }

                // Set image and text of used notification items
                list.forEachIndexed { index, item ->
                    remoteViews.setImageViewResource(imageNotifIds[index], item.image)
                    remoteViews.setTextViewText(textNotifIds[index], item.title)

                    textColor?.let { textColor ->
                        remoteViews.setTextColor(
                            textNotifIds[index],
                            textColor
                        )
                    }

                    // This changes the Intent objects held by the caller's models, not copies of
                    // them.
                    item.intent.putExtra(
                        "static_event_name",
                        "static_event_name"
                    )
                    IntentUtil.prepare(item.intent)
                    // Plain assignment replaces any flags the caller had set on the intent.
                    item.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Each item gets its own request code (item 0 uses 25636, item 5 uses 25641),
                    // so the items' PendingIntents stay separate and do not overwrite each other's
                    // extras.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        index + 25636,
                        item.intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // The click target is the whole item container, not just its image or text.
                    remoteViews.setOnClickPendingIntent(layoutNotifIds[index], pendingIntent)
                }
            }

            return remoteViews
        }
    }
}
