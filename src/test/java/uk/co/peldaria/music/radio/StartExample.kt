package uk.co.peldaria.music.radio

import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.co.peldaria.music.radio.player.PlayerService

/**
 * Starts the app in its host (Robolectric) as the launcher does, against the radio API stand-in that RadioTestBase
 * starts on this machine, and prints what the main screen shows. Run it with the README's start command.
 */
class StartExample : RadioTestBase() {
    @Test
    fun start() {
        // The host's part: a bindService() reaches a created PlayerService.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(Intent())
        )
        val main = launch()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_base)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        println("Toolbar: " + main.supportActionBar?.title)
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        println("Tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>().map { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().joinToString(" ") { it.text }
        }
        println("Countries: " + rows.filter { it.isNotEmpty() })
    }
}
