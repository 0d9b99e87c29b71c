/*
 * Each of the five menu entries pairs a localized label and an icon with an Intent that targets
 * StartActivity and carries a menu resource id as an Int extra under STATIC_MENU_KEY. The
 * debuggable check reads a bit from the application's flags. The service check scans the running
 * services reported by ActivityManager for PlayerService. Every function sits in the companion and
 * keeps no state.
 */
package app.radio.support

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import notification.StaticNotifModel
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.StartActivity
import uk.co.peldaria.music.radio.player.PlayerService

/**
 * Builds the static menu items and checks app and service state.
 */
class MenuUtils {
    companion object {
        fun isDebuggable(c: Context): Boolean {
            // Passing null means the answer always comes from the application flags.
            return resolveDebuggable(c, null)
        }

        /**
         * Returns override unchanged when it is non-null. Otherwise it masks FLAG_DEBUGGABLE, so
         * flags with that bit set yield true and any other flags yield false.
         */
        private fun resolveDebuggable(
            context: Context,
            override: Boolean?
        ): Boolean {
            if (override != null) return override
            return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

        /**
         * Add order is list order: countries, genres, languages, favourites, recents. Each call
         * builds a new list and new Intents.
         */
        fun buildMenuItems(context: Context): List<StaticNotifModel> {
            val items = mutableListOf<StaticNotifModel>()

            items.add(
                StaticNotifModel(
                    context.getString(R.string.radio_country),
                    R.drawable.ic_smenu_country,
                    createMenuIntent(context, R.id.menu_countries)
                )
            )
            items.add(
                StaticNotifModel(
                    context.getString(R.string.radio_genre),
                    R.drawable.ic_smenu_tags,
                    createMenuIntent(context, R.id.menu_tags)
                )
            )
            items.add(
                StaticNotifModel(
                    context.getString(R.string.radio_language),
                    R.drawable.ic_smenu_language,
                    createMenuIntent(context, R.id.menu_languages)
                )
            )
            items.add(
                StaticNotifModel(
                    context.getString(R.string.radio_favourites),
                    R.drawable.ic_smenu_favorite,
                    createMenuIntent(context, R.id.menu_favourites)
                )
            )
            items.add(
                StaticNotifModel(
                    context.getString(R.string.radio_recent),
                    R.drawable.ic_smenu_recent,
                    createMenuIntent(context, R.id.menu_recents)
                )
            )

            return items
        }

        /**
         * The menu id is stored as an Int extra, so a reader must fetch it as an Int under the
         * same key.
         */
        private fun createMenuIntent(context: Context, menuId: Int): Intent {
            return Intent(context, StartActivity::class.java).putExtra(
                "STATIC_MENU_KEY",
                menuId
            )
        }

        fun isPlayerServiceRunning(activity: Activity): Boolean {
            val activityManager =
                activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer.MAX_VALUE requests every service the system reports. getRunningServices is
            // deprecated, and on newer Android releases it returns only the caller's own services.
            for (serviceInfo in activityManager.getRunningServices(Integer.MAX_VALUE)) {
                val serviceName = serviceInfo.service.className
                // Compares fully qualified names, so a same-named class in another package does
                // not match.
                if (PlayerService::class.java.name == serviceName) {
                    return true
                }
            }
            // Also reached when the running-service list is empty.
            return false
        }
    }
}
