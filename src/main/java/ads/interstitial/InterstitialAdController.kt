/*
 * Decides when an interstitial or rewarded ad loads and displays for one host activity, holding
 * displays back with a process-wide session limit, per-key frequency counts and a 750 ms debounce.
 * Subclasses supply requestLoad, showAd, isAdLoaded and getFrequency, and report back through
 * onAdLoaded, onAdError, onAdShown, onAdDismissed and onAdClicked, which set the shared loaded,
 * hasResponded and hasFailed flags. loadWithTimeout starts a load and a TimeoutTimer. displayOne
 * with an Intent waits for the load or the timeout, then shows the ad or launches the intent.
 * Activity pause and resume callbacks cancel and restart the timer, and on the host's return they
 * launch a pending intent or run afterAd.
 */
package ads.interstitial

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.core.util.Supplier
import com.github.byelab_core.inters.AdLoadingDialog
import listener.AdCallback
import listener.AdEventListener
import listener.AdSettings
import listener.RevenueListener
import config.FrequencyCap
import util.AdLogger
import util.AdUtils
import base.ActivityAware
import java.util.concurrent.TimeUnit

abstract class InterstitialAdController(param: Params, settings: AdSettings?=null, private val rewarded: Boolean=false) : ActivityAware(param.activity) {
    /**
     * Inputs shared by the builder and the controller. The timeout is a Supplier, so TimeoutTimer
     * can read a later, longer value than the one read at construction.
     */
    class Params(
        val activity: Activity,
        var enableKey: String = "",
        var timeout: Supplier<Long> = Supplier { 15000L },
        var tag: String? = "",
        var callback: AdCallback? = null,
        val listener: AdEventListener? = null,
        var revenueListener: RevenueListener? = null,
        val disableLoadingAnim: Boolean = false,
        val immediateFirstShow: Boolean = false
    )

    /**
     * A self-typed builder: each setter writes into params and returns this cast to T, so chained
     * calls keep the subclass builder type. The cast holds only when a subclass passes itself as
     * T.
     */
    abstract class BaseBuilder<T: BaseBuilder<T>>(private val activity: Activity) {
        protected val params: Params = Params(activity)

        fun enableKey(enableKey: String): T {
            params.enableKey = enableKey
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        fun revenueListener(revenueListener: RevenueListener?): T {
            params.revenueListener = revenueListener
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        fun callback(callback: AdCallback?): T {
            params.callback = callback
            @Suppress("UNCHECKED_CAST")
            return this as T
        }
        fun tag(tag: String): T {
            params.tag = tag
            @Suppress("UNCHECKED_CAST")
            return this as T
        }

        fun timeout(timeout: Supplier<Long>): T {
            params.timeout = timeout
            @Suppress("UNCHECKED_CAST")
            return this as T
        }
    }

    private val params: Params = param
    /**
     * Read once at construction. TimeoutTimer raises it to a longer supplier value and runs only
     * the difference: 15000 then 20000 restarts the timer for 5000 ms.
     */
    private var initialTimeout = params.timeout.get()
    private val interstitialKey = "INTERS_" + hostActivity.javaClass.simpleName
    private val rewardedKey = "REWARDED_" + hostActivity.javaClass.simpleName
    /**
     * Keyed by the frequency key, with a null key stored as "". Both maps belong to this
     * controller, not the session.
     */
    private val requestCounts = HashMap<String, Int>()
    private var activity: Activity? = null
    private val displayCounts = HashMap<String, Int>()
    private var loaded: Boolean = false
    private var shown: Boolean = false
    private var paused = false
    private var nextIntent: Intent? = null
    private var timer: CountDownTimer? = null
    /**
     * -1 means no value has been reported; onAdShown reports revenue only when this is above 0.
     */
    private var precision = -1
    private var hasResponded = false
    private var hasFailed = false
    private var tag: String? = null
    private val logTag = if (rewarded) rewardedKey else interstitialKey

    /**
     * onActivityResumed compares afterAd to this exact instance (===) to tell that an intent
     * display is waiting.
     */
    private val defaultAfterAdRunnable = Runnable { retryDisplay() }
    private var afterAd: Runnable? = null

    protected val interstitialKeyValue: String
        get() = interstitialKey
    protected val adTag: String
        get() = params.tag ?: ""

    companion object {
        /**
         * Shared by every controller in the process. Only non-rewarded displays increment it, and
         * canDisplay lets rewarded ads through regardless of it.
         */
        private var sessionShownCount = 0
        private var sessionLimit = 8      // Default limit
        fun setSessionLimit(limit: Int) {
            sessionLimit = limit
        }
    }

    private fun canDisplay(): Boolean = rewarded || (sessionShownCount < sessionLimit)
    private var lastDisplayTime = 0L

    protected abstract fun showAd(tag: String?)
    /**
     * Checks run in order: session limit, then loaded, then enabled. Each failure sets hasFailed
     * before runAfterAd, so a re-entered retryDisplay takes its launch branch. The session-limit
     * failure skips failedToLoadRunnable, so displayWithFrequency records no display count for it.
     * On success, non-rewarded ads count toward the session before showing, behind the loading
     * dialog unless disableLoadingAnim is set.
     */
    private fun checkAndDisplay(adKey: String?, failedToLoadRunnable: Runnable? = Runnable { }) {
        if (!canDisplay()) {
            logMessage("Couldn't display, Session limit ($sessionLimit)" + " has been reached")
            hasFailed = true
            runAfterAd()
        } else if (!isAdLoaded) {
            logMessage("Couldn't display, ad hasn't loaded yet")
            hasFailed = true
            failedToLoadRunnable?.run()
            runAfterAd()
        } else if (!isEnabled) {
            logMessage("Couldn't display, disabled")
            hasFailed = true
            failedToLoadRunnable?.run()
            runAfterAd()
        } else {
            if (!rewarded) {
                sessionShownCount++
                logMessage("Will display. disableLoadingAnim:${params.disableLoadingAnim} Limit: $sessionShownCount / $sessionLimit")
                if (params.disableLoadingAnim) {
                    showAd(adKey)
                } else {
                    AdLoadingDialog.show(activity ?: hostActivity) { showAd(adKey) }
                }
            } else {
                logMessage("Will display. isRewarded:true Limit: $sessionShownCount / $sessionLimit")
                showAd(adKey)
            }
        }
    }

    protected abstract val isAdLoaded: Boolean
    protected abstract fun requestLoad()
    abstract fun getFrequency(key: String?): Int

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private val isEnabled: Boolean
        get() = checkKey(params.enableKey, interstitialKey)


    /**
     * Waits for the ad to load; restarts when the timeout supplier now yields a longer timeout.
     */
    class TimeoutTimer(millis: Long, private val controller: InterstitialAdController) : CountDownTimer(millis, 1000) {
        // When the supplier now yields more than initialTimeout, only the extra time is waited.
        // Otherwise loading is marked finished, and retryDisplay runs if an intent is waiting.
        override fun onFinish() {
            val currentTimeout = controller.params.timeout.get()
            controller.logEvent("onFinish: $currentTimeout")
            if (controller.initialTimeout < currentTimeout) {
                val loadMore = currentTimeout - controller.initialTimeout
                controller.initialTimeout = currentTimeout
                controller.startTimer(loadMore)
                controller.logEvent("onFinish: timer will be restarted")
                return
            }
            // A load that answered has already reported itself finished.
            if (!controller.hasResponded) controller.onLoadFinished()
            if (controller.nextIntent != null) {
                controller.defaultAfterAdRunnable.run()
            }
        }

        // A response ends the wait at the next one-second tick: onFinish runs at once and the
        // countdown is cancelled.
        override fun onTick(l: Long) {
            if (controller.hasResponded) {
                onFinish()
                this.cancel()
                controller.logDebug("inters loaded, intersFailedToLoad: ${controller.hasFailed}")
            }
            controller.logDebug("countdown while loading : " + TimeUnit.MILLISECONDS.toSeconds(l))
        }
    }

    private fun onLoadFinished() {
        logEvent("finished loading")
        params.callback?.onLoaded()
        loaded = true
    }

    /**
     * return value, if the loading should stop
     */
    private fun load(): Boolean {
        hasResponded = false
        hasFailed = false
        logDebug("load()")
        if (params.enableKey == null) {
            logError(AdUtils.ErrorCode.NULL_ENABLE_KEY.message)
            onLoadFinished()
            return true
        }
        if (isEnabled || !isBlocked(params.enableKey)) {
            if (config.isReady()) {
                if (canDisplay()) {
                    requestLoad()
                } else {
                    logMessage("Limit reached, dont load more")
                    onLoadFinished()
                    return true
                }
            } else {
                onLoadFinished()
                return true
            }
        } else {
            onLoadFinished()
            return true
        }
        return false
    }

    private fun logError(message: String) {
        AdLogger.error(message, logTag)
    }

    private fun logDebug(message: String) {
        AdLogger.debug(message, logTag)
    }

    private fun logEvent(message: String) {
        AdLogger.event(message, logTag)
    }

    protected fun logMessage(message: String) {
        AdLogger.message(message, logTag)
    }

    /**
     * afterAd runs at most once per assignment, because it is cleared after running.
     */
    private fun runAfterAd() {
        logDebug("runAfterAd()")
        if (afterAd != null) {
            afterAd!!.run()
        }
        afterAd = null
    }

    /**
     * On failure, or when the timer ran out with no response, the intent is launched directly and
     * both pending actions are dropped. After a successful response, the timer stops and the ad is
     * tried with the tag stored by displayOne.
     */
    private fun retryDisplay() {
        if (hasFailed || !hasResponded) {
            AdUtils.launchIntent(hostActivity, nextIntent)
            nextIntent = null
            afterAd = null
        } else if (hasResponded) {
            cancelTimer()
            checkAndDisplay(tag)
        }
    }

    private fun startTimer(millisInFuture: Long) {
        timer = TimeoutTimer(millisInFuture,this).start()
    }

    protected fun onAdClicked() {
        logEvent("adClicked")
        if(params.listener != null) params.listener.onAdClicked()
    }

    /**
     * A waiting intent is launched in place of afterAd and no reload starts. Otherwise afterAd
     * runs and the next ad loads.
     */
    protected fun onAdDismissed() {
        logMessage("onAdDismissedFullScreenContent")
        if (nextIntent != null) {
            AdUtils.launchIntent(hostActivity, nextIntent)
            nextIntent = null
        } else {
            runAfterAd()
            load()
        }
    }

    /**
     * afterAd runs before the flags change, then the load counts as answered, failed and finished.
     */
    protected fun onAdError(error: String) {
        runAfterAd()
        hasResponded = true
        hasFailed = true
        onLoadFinished()
        logError("adError: $error")
    }

    protected fun onAdLoaded(adNetwork: String, precision: Int) {
        this.precision = precision
        logMessage("loaded: $adNetwork")
        hasResponded = true
        onLoadFinished()
    }

    protected fun onAdShown() {
        logMessage("onAdShowedFullScreenContent")
        shown = true
        if (precision > 0) {
            params.revenueListener?.onRevenue(precision,AdUtils.calculateRevenue(precision))
        }
    }

    /**
     * If loading has already finished, the display is attempted at once through
     * defaultAfterAdRunnable. Otherwise TimeoutTimer.onFinish triggers it.
     */
    fun displayOne(intent: Intent, tag: String? = null) {
        nextIntent = intent
        this.tag = tag
        afterAd = defaultAfterAdRunnable
        if (loaded) runAfterAd()
    }

    fun displayOne(runnable: Runnable?) {
        displayWithFrequency(null, runnable = runnable, adKey = null)
    }

    fun displayOne(tag: String?) {
        displayWithFrequency(tag, runnable = null, adKey = null)
    }

    fun displayOne(tag: String?, runnable: Runnable?) {
        displayWithFrequency(tag, runnable, adKey = null)
    }
    /**
     * A call within 750 ms of the last accepted one returns before afterAd is set, so its runnable
     * never runs. The frequency comes from getFrequency, falls back to FrequencyCap when that is
     * 0, then to 1, and debug mode forces 1.
     */
    fun displayWithFrequency(freqKey: String?, runnable: Runnable?, adKey: String?) {
        if (System.currentTimeMillis() - lastDisplayTime < 750) {
            logError("too many displayOne() called. Request blocked by us")
            return
        }
        lastDisplayTime = System.currentTimeMillis()

        val freqCap = FrequencyCap.of(hostActivity)
        afterAd = runnable
        val freqKeyValue = freqKey ?: ""
        val displayFreq = getFrequency(freqKeyValue).let {
            if(it==0) freqCap.frequencyOf(freqKeyValue)
            else it
        }.let { if(it==0) 1 else it }
        var finalFreq = displayFreq
        if (freqCap.isDebugMode()) {
            logMessage("freq is 1 because it is debug mode")
            finalFreq = 1
        }

        // The first request for a key counts as 1, or as 0 with immediateFirstShow. With frequency
        // 3, the ad is attempted at counts 3, 6 and so on, or at 0, 3 and so on.
        requestCounts[freqKeyValue] = (requestCounts[freqKeyValue] ?: if (params.immediateFirstShow) -1 else 0) + 1
        val requestCount = requestCounts[freqKeyValue]!!

        val displayCount = displayCounts[freqKeyValue] ?: 0
        // Captures the display count at request time, so running this sets the count to
        // displayCount + 1 rather than adding to a newer value.
        val countDisplay = Runnable { incrementDisplayCount(freqKeyValue, displayCount) }
        logMessage("inters loaded but freq: ($requestCount - $displayCount) / $finalFreq  responsed:$hasResponded failed:$hasFailed")
        // A successful show does not run countDisplay, so displayCount grows only when a due
        // display is skipped or fails. With frequency 3, a skip at request 3 sets displayCount to
        // 1, so request 4 is due next (4 - 1 = 3).
        if ((requestCount - displayCount) % finalFreq == 0) {
            // No response yet: the due slot is used up and the callback runs without showing. A
            // failed response does the same and starts a new load, with no timer.
            if (!hasResponded) {
                countDisplay.run()
                runAfterAd()
            } else if (!hasFailed) {
                checkAndDisplay(adKey, countDisplay)
            } else {
                countDisplay.run()
                runAfterAd()
                load()
            }
        } else runAfterAd()
    }

    private fun incrementDisplayCount(freqKey: String?, displayCount: Int) {
        displayCounts[freqKey!!] = displayCount + 1
    }

    override fun onActivityPaused(activity: Activity) {
        logDebug("adPause")
        // Only the host activity sets paused, which onActivityResumed reads to react to the host's
        // return.
        if (AdUtils.isSameActivity(hostActivity, activity)) {
            paused = true
        }
        // Cancels the timer when any activity pauses, not only the host; onActivityResumed starts it
        // again while the load or a display still waits for it.
        cancelTimer()
    }

    /**
     * Stores the resumed activity as the parent for the loading dialog. The timer restarts with
     * the full initialTimeout while loading is unfinished or an intent display waits.
     */
    override fun onActivityResumed(activity: Activity) {
        Log.v(logName, "adResume")
        this.activity = activity
        if (timer == null && (!loaded || afterAd === defaultAfterAdRunnable)) startTimer(initialTimeout)
        if (AdUtils.isSameActivity(hostActivity, activity)) {
            if (paused && nextIntent != null) {
                // A resume after onAdShown only clears shown and returns, with paused still true
                // and the intent kept for onAdDismissed.
                if (shown) {
                    shown = false
                    return
                }
                logEvent("activityPaused && nextClass != null => displayOne:")
                AdUtils.launchIntent(hostActivity, nextIntent)
                nextIntent = null
            } else if (afterAd != null && paused) {
                logEvent("activityPaused && afterAdRun != null => displayOne:")
                runAfterAd()
            }
            paused = false
        }
    }

    /**
     * The timer starts only when load actually requested an ad, and this is returned either way
     * for chaining.
     */
    protected fun loadWithTimeout(): InterstitialAdController {
        if (load()) {
            return this
        }
        startTimer(initialTimeout)
        return this
    }

}
