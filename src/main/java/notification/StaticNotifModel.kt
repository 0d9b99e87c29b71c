/*
 * Holds one list item: its title, image resource and tap intent.
 */
package notification

import android.content.Intent
import androidx.annotation.DrawableRes

data class StaticNotifModel(
    val title: String,
    @DrawableRes val image: Int,
    val intent: Intent
)
