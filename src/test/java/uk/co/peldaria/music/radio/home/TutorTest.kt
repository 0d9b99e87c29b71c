/*
 * Walks the first-run tutorial: it steps forward and back by swipe and by the next button, and
 * shows that the last step cannot close the tutorial until the tutor ad has reported loaded. The
 * main screen is resumed without idling its looper, so that report is still queued during the
 * first half. Idling delivers it, which brings the next button back so one click closes the
 * tutorial.
 */
package uk.co.peldaria.music.radio.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioTestBase
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.activity.StartActivity

class TutorTest : RadioTestBase() {
    @Test
    fun tutorialStepsByButtonAndSwipeAndClosesOnceTheTutorAdLoaded() {
        val start = Robolectric.buildActivity(StartActivity::class.java, launcherIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen without idling its looper: the tutor ad's loaded report is still on its way.
        val main = Robolectric.buildActivity(RadioMainActivity::class.java, shadowOf(start).nextStartedActivity)
            .create().start().resume().get()
        val view = tutor(main)!!.requireView()
        val next = view.findViewById<View>(R.id.image_next_start)
        // Identifies a step by its title and by the drawable of the second indicator dot.
        fun step() = Pair(
            view.findViewById<TextView>(R.id.tutor_title).text.toString(),
            shadowOf(view.findViewById<ImageView>(R.id.image_indicator2).drawable).createdFromResId
        )
        val first = Pair(main.getString(R.string.tut_title_1), R.drawable.ic_indicator_inactive)
        val second = Pair(main.getString(R.string.tut_title_2), R.drawable.ic_indicator_active)
        assertEquals(first, step())
        // A leftward drag moves forward and a rightward drag moves back.
        swipe(view, -300f)
        assertEquals(second, step())
        swipe(view, 300f)
        assertEquals(first, step())
        next.performClick()
        assertEquals(second, step())
        // The next button is hidden on the last step until the ad has loaded.
        assertEquals(View.GONE, next.visibility)
        // Before the tutor ad reported loaded, a swipe on the last step does not finish it.
        swipe(view, -300f)
        // Idling delivers the queued loaded report, and the tutorial is still the same view.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(view, tutor(main)?.view)
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.text_next_start).visibility)
        // With the ad loaded, the next button closes the tutorial.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(tutor(main))
    }

    private fun swipe(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // Down, move and up go out 50 ms apart, with x stepping by half of dx each time. For
            // dx = -300 the x values are 500, 350 and 200 at a fixed y of 500.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 500f + dx * i / 2, 500f, 0))
        }
    }
}
