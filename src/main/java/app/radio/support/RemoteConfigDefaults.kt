/*
 * Supplies fallback values keyed by remote-config parameter name. Booleans, Ints and Strings share
 * one Map<String, Any>, so each value must be cast to its expected type when read.
 */
package app.radio.support

object RemoteConfigDefaults {
    /**
     * Builds a new map on each call. The values of inters_frequency_main and notif_days are Ints,
     * not Strings.
     */
    fun getDefaults(): Map<String, Any> = mapOf(
        "banner_enabled" to true,
        "main_inters_enabled" to true,
        "intro_inters_enabled" to true,
        "tutor_native_enabled" to true,
        "byelab_tutor_enable" to true,
        "inters_frequency_main" to 3,
        "admost_app_id" to "YOUR_ADMOST_APP_ID",
        "banner_zone_id" to "YOUR_BANNER_ZONE_ID",
        "native_250_zone_id" to "YOUR_NATIVE_250_ZONE_ID",
        "inters_zone_id" to "YOUR_INTERS_ZONE_ID",
        "intro_inters_zone_id" to "YOUR_INTRO_INTERS_ZONE_ID",
        "app_updated" to false,
        "notif_days" to 1,
        "notif_enabled" to true,
        "notif_title" to "Online & Free \uD83D\uDCFB\uD83D\uDE32",
        "notif_desc" to "Thousands of radio stations waiting for you\uD83C\uDFB7"
    )
}
