package intents

import android.content.Intent

/**
 * Marks intents posted by the static notification with an extra (flags are overwritten there),
 * so StartActivity can skip the intro for them.
 */
object IntentUtil {
    private const val KEY_SKIP_INTRO = "skip_intro"

    fun prepare(intent: Intent?) {
        intent?.putExtra(KEY_SKIP_INTRO, true)
    }

    fun shouldSkipIntro(intent: Intent?): Boolean =
        intent?.getBooleanExtra(KEY_SKIP_INTRO, false) == true
}
