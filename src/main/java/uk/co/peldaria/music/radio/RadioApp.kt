package uk.co.peldaria.music.radio

import adconfig.NativeAdConfig
import adcore.AdHelper
import adcore.RemoteConfig
import android.app.Application
import app.radio.support.MenuUtils
import app.radio.support.RemoteConfigDefaults
import notification.StaticNotif

class RadioApp : Application() {

    /**
     * The tutorial's native ad is set up by StartActivity through loadAd and shown later by
     * TutorDialog through adHelper.
     */
    companion object {
        var adHelper: AdHelper? = null
            private set

        fun loadAd(config: NativeAdConfig) {
            adHelper = AdHelper(config)
        }
    }

    override fun onCreate() {
        super.onCreate()
        RemoteConfig.getInstance(this).setDefaults(RemoteConfigDefaults.getDefaults())
        // StaticNotif.setStaticEnabled needs content set once; the list of static menu entries is it.
        StaticNotif.NotifBuilder(this)
            .setListContent(R.drawable.logo, MenuUtils.buildMenuItems(this), null, null)
            .show()
    }
}
