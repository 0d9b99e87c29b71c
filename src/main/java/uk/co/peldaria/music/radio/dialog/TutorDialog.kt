/*
 * Shows a full-screen, non-cancelable two-page tutorial and loads a native ad into its layout. The
 * user moves between pages with the next button or with left and right swipes. The shared
 * ViewModel's tutorIntersLoaded flag controls the second page: it reveals the finishing image and
 * allows the finishing swipe. Finishing dismisses the dialog and then calls the listener passed to
 * show.
 */
package uk.co.peldaria.music.radio.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import listener.OnSwipeTouchListener
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.RadioApp
import uk.co.peldaria.music.radio.databinding.DialogTutorBinding
import uk.co.peldaria.music.radio.viewmodel.ShareViewModel

class TutorDialog : DialogFragment() {

    companion object {
        fun show(activity: FragmentActivity, onTutorListener: TutorListener) {
            val dialog = TutorDialog()
            dialog.setTutorListener(onTutorListener)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    interface TutorListener {
        fun onTutorFinished()
    }

    private var _binding: DialogTutorBinding? = null
    private val binding get() = _binding!!

    private val shareViewModel: ShareViewModel by activityViewModels()
    private var onTutorListener: TutorListener? = null
    private val tutorImageList = listOf(
        R.drawable.tutor_step1,
        R.drawable.tutor_step2
    )
    private val tutorTitleList = listOf(
        R.string.tut_title_1,
        R.string.tut_title_2
    )
    private val tutorTextList = listOf(
        R.string.tut_text_1,
        R.string.tut_text_2
    )
    /**
     * Page counter that holds 1 or 2, while showTutor and the lists above use 0-based positions.
     */
    private var curTutor = 1
    /**
     * Becomes true once tutorIntersLoaded reports true, and is never reset to false.
     */
    private var intersLoadingFinished = false

    private fun setTutorListener(onTutorListener: TutorListener) {
        this.onTutorListener = onTutorListener
    }

    /**
     * The position indexes the three lists, so only 0 and 1 are valid. Only position 1 updates
     * next/start visibility: the image shows once loading has finished, and the text shows until
     * then.
     */
    private fun showTutor(position: Int) {
        if(position == 1) {
            binding.imageNextStart.visibility = if (intersLoadingFinished) View.VISIBLE else View.GONE
            binding.textNextStart.visibility = if (intersLoadingFinished) View.GONE else View.VISIBLE
        }
        binding.tutorImage.setImageResource(tutorImageList[position])
        binding.imageIndicator1.setImageResource(if(position == 0) R.drawable.ic_indicator_active else R.drawable.ic_indicator_inactive)
        binding.imageIndicator2.setImageResource(if(position == 1) R.drawable.ic_indicator_active else R.drawable.ic_indicator_inactive)

        binding.tutorTitle.text = getString(tutorTitleList[position])
        binding.tutorDesc.text = getString(tutorTextList[position])
    }

    override fun getTheme(): Int = R.style.Theme_Dialog_FullscreenContent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogTutorBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility", "MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            RadioApp.adHelper?.loadNativeAd(it, binding.layoutNative)
        }

        // Blocks dismissal by back press or outside touch, so the dialog closes only through the
        // tutorial flow.
        isCancelable = false
        showTutor(0)

        // From page 1 this moves to page 2; from page 2 it dismisses the dialog and then notifies
        // the listener.
        binding.imageNextStart.setOnClickListener {
            if (curTutor == 1) {
                curTutor = 2
                showTutor(1)
            } else {
                dismissAllowingStateLoss()
                onTutorListener?.onTutorFinished()
            }
        }
        // Tied to the view lifecycle so the callback stops along with the binding. A true value
        // shows the image and hides the text on whichever page is current; false is ignored.
        shareViewModel.tutorIntersLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                intersLoadingFinished = true
                binding.imageNextStart.visibility =
                    if (intersLoadingFinished) View.VISIBLE else View.GONE
                binding.textNextStart.visibility =
                    if (intersLoadingFinished) View.GONE else View.VISIBLE
            }
        }

        context?.let {
            binding.mainLayout.setOnTouchListener(object : OnSwipeTouchListener(it) {
                override fun onSwipeLeft() {
                    // Unlike the button, a left swipe on page 2 finishes only after loading has
                    // finished; until then the swipe does nothing.
                    if (curTutor == 1) {
                        curTutor = 2
                        showTutor(1)
                    } else if (intersLoadingFinished) {
                        dismissAllowingStateLoss()
                        onTutorListener?.onTutorFinished()
                    }
                }

                override fun onSwipeRight() {
                    // A right swipe only goes back from page 2; on page 1 it is ignored.
                    if (curTutor == 2) {
                        curTutor = 1
                        showTutor(0)
                    }
                }
            })
        }
    }

    /**
     * Clearing the binding releases the view; binding must not be read after this, because its
     * getter would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
