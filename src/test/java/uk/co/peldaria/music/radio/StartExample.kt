package uk.co.peldaria.music.radio

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.ApiClient
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.activity.StartActivity
import uk.co.peldaria.music.radio.player.PlayerService
import java.io.File

/**
 * Starts the app in its host (Robolectric) as the launcher does, against the radio API stand-in on this machine, and
 * prints what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val server = server.start(0, File("../stubs/server/stations.json"))
        ApiClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
        // The host's part: a bindService() reaches a created PlayerService.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), PlayerService::class.java), service.onBind(Intent())
        )
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = Robolectric.buildActivity(RadioMainActivity::class.java, shadowOf(start).nextStartedActivity)
            .setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_base)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
        }
        println("Toolbar: " + main.supportActionBar?.title)
        val tabs = main.binding.root.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        println("Tabs: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>().map { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().joinToString(" ") { it.text }
        }.filter { it.isNotEmpty() }
        println("Countries: $names")
        server.stop(0)
    }
}
