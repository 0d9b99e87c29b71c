/*
 * Settings screen that binds its layout, sets the host activity's back icon and connects two
 * controls to shared objects. A switch reads and writes StaticNotif's enabled state. An ad
 * settings button opens AdManager's settings, and an AdManager callback shows or hides that
 * button.
 */
package uk.co.peldaria.music.radio.ui.settings

import ads.AdManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import notification.StaticNotif
import uk.co.peldaria.music.radio.R
import uk.co.peldaria.music.radio.activity.RadioMainActivity
import uk.co.peldaria.music.radio.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private lateinit var binding: FragmentSettingsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as RadioMainActivity).configureBackIcon()

        binding = FragmentSettingsBinding.bind(view)
        activity?.let { activity ->
            binding.switchNotif.isChecked = StaticNotif.isStaticEnabled(activity)
            binding.switchNotif.setOnCheckedChangeListener { _, isChecked ->
                StaticNotif.setStaticEnabled(activity, isChecked)
            }

            binding.btnAdSettings.setOnClickListener {
                AdManager.instance.openAdSettings(activity as AppCompatActivity, true)
            }

            // Shows the ad settings button only when the callback reports it as available
            AdManager.instance.setAdVisibilityCallback(activity, object: (Boolean) -> Unit {
                override fun invoke(available: Boolean) {
                    binding.btnAdSettings.visibility = if (available) {
                        View.VISIBLE
                    } else {
                        // GONE also frees the button's layout space, unlike INVISIBLE.
                        View.GONE
                    }
                }
            })
        }
    }

}
