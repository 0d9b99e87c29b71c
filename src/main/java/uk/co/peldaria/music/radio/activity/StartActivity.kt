/*
 * Sends the user from launch either straight to RadioMainActivity or through ad setup first. Both
 * paths copy the incoming STATIC_MENU_KEY extra onto an intent for RadioMainActivity. When
 * IntentUtil.shouldSkipIntro is true, that intent starts at once and this activity finishes.
 * Otherwise a native ad load goes through RadioApp.loadAd and an interstitial config is built,
 * with the same intent handed to its show.
 */
package uk.co.peldaria.music.radio.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import adconfig.InterstitialAdConfig
import adconfig.NativeAdConfig
import interstitial.show
import nativead.NativeAdType
import app.radio.support.CpmRegistry
import timing.Timestamps
import intents.IntentUtil
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioApp

class StartActivity : AppCompatActivity() {

    /**
     * Requests a NATIVE_XL native ad whose CPM is reported to CpmRegistry.secondaryListener; it is
     * called only on the path that does not skip the intro.
     */
    private fun loadTutorNative() {
        RadioApp.loadAd(
            NativeAdConfig.Builder(this)
                .setKeys(
                    remoteKey = "tutor_native_enabled",
                    admostAppPropKey = "admost_app_id",
                    admostZonePropKey = "native_250_zone_id"
                )
                .setTag("byelab_tutorial_native_xl")
                .setType(NativeAdType.NATIVE_XL)
                .setCpmListener(CpmRegistry.secondaryListener)
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        // If the launching intent has no STATIC_MENU_KEY, the value is -1, and that -1 is still
        // passed on to the main activity.
        val staticMenuKey=intent.getIntExtra("STATIC_MENU_KEY",-1)//get static menu key
        val mainIntent = Intent(this, RadioMainActivity::class.java)
        mainIntent.putExtra("STATIC_MENU_KEY",staticMenuKey)     // Pass STATIC_MENU_KEY to Main Activity
        if (IntentUtil.shouldSkipIntro(intent)) {
            startActivity(mainIntent)
            // finish drops this activity so it is not left under the main screen.
            finish()
        } else {
            loadTutorNative()
            // This branch does not call finish; mainIntent is passed to show instead.
            InterstitialAdConfig.Builder(this)
                .setKeys(
                    remoteKey = "intro_inters_enabled",
                    admostAppPropKey = "admost_app_id",
                    admostZonePropKey = "intro_inters_zone_id"
                )
                .setTag("byelab_intro_inters")
                .setTimestampProvider { Timestamps.get(this, 1652183475941L) }
                .setCpmListener(CpmRegistry.tertiaryListener)
                .build()
                .show(mainIntent)
        }
    }
}
