package uk.co.peldaria.music.radio

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import coil.Coil
import coil.ImageLoader
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import remote.ApiClient
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.activity.StartActivity
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesDatabase
import uk.co.peldaria.music.radio.data.room.recent.RecentDatabase
import uk.co.peldaria.music.radio.dialog.TutorDialog
import uk.co.peldaria.music.radio.player.PlayerService
import utils.StationSource
import java.io.File
import java.io.IOException

/** Starts the radio API stand-in on this machine and launches the app as its launcher does. */
@RunWith(RobolectricTestRunner::class)
abstract class RadioTestBase {
    lateinit var api: HttpServer
    private var hosted: ServiceController<PlayerService>? = null
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        api = server.start(0, File("../stubs/server/stations.json"))
        ApiClient.baseUrl = "http://127.0.0.1:${api.address.port}/"
        // Images (the flags' host) would come from off this machine: tests load none.
        Coil.setImageLoader(ImageLoader.Builder(app)
            .okHttpClient(OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build()).build())
        // Singletons outlive a test in Robolectric's class loader; each test starts with empty tables.
        for (c in listOf(FavouritesDatabase::class.java, RecentDatabase::class.java, StationSource::class.java)) {
            val field = c.getDeclaredField(if (c == StationSource::class.java) "stations" else "INSTANCE")
            field.isAccessible = true
            field.set(null, null)
        }
    }

    /** The hosted player stops reading its stream before the server goes. */
    @After
    fun stopServer() {
        hosted?.destroy()
        api.stop(0)
    }

    /** Runs the main looper until [done] holds, while the app's IO threads answer. */
    fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts StartActivity with [intent] and the main screen it hands over to. */
    fun launch(intent: Intent = launcherIntent()): RadioMainActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = shadowOf(start).nextStartedActivity
        return Robolectric.buildActivity(RadioMainActivity::class.java, main).setup().get()
    }

    /** The main screen after the first-run tutorial is gone through. */
    fun launchPastTutor(): RadioMainActivity {
        val main = launch()
        idleUntil { tutor(main) != null }
        repeat(2) { tutor(main)!!.requireView().findViewById<View>(R.id.image_next_start).performClick() }
        idleUntil { tutor(main) == null }
        return main
    }

    fun tutor(main: RadioMainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<TutorDialog>().firstOrNull()

    /**
     * The host's part of binding: bindService() reaches the service (Robolectric looks the binder up when the app
     * binds), which is created once the app handed over its list.
     */
    fun hostPlayerService(): PlayerService {
        val service = Robolectric.buildService(PlayerService::class.java).also { hosted = it }
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.get().onBind(Intent())
        )
        idleUntil { StationSource.getStations() != null }
        return service.create().startCommand(0, 1).get()
    }
}
