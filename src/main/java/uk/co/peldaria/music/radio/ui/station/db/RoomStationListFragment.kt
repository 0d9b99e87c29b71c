/*
 * Gives the database-backed station-list fragments a shared, mutable list of stations and a
 * confirmation dialog for removing one. The dialog's Remove button runs the caller's callback and
 * then closes.
 */
package uk.co.peldaria.music.radio.ui.station.db

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.databinding.RadioRemoveItemPopupLayoutBinding
import uk.co.peldaria.music.radio.ui.station.BaseStationListFragment

abstract class RoomStationListFragment : BaseStationListFragment() {

    val stationList = mutableListOf<Station>()


    fun showDeletePopup(
        context: Context,
        messageText: String,
        itemRemoved: () -> Unit,
    ) {
        val rowPopUpBinding =
            RadioRemoveItemPopupLayoutBinding.inflate(LayoutInflater.from(context))

        // creating custom alertDialog
        val alertD = AlertDialog.Builder(context)
            .setView(rowPopUpBinding.root)
            .create()
        // Clears the window's default background, so only the inflated layout is drawn.
        alertD.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        rowPopUpBinding.textMessage.text = messageText
        // showing the alert dialog
        alertD.show()

        rowPopUpBinding.textCancel.setOnClickListener {
            alertD.dismiss()
        }

        // The callback runs before dismissal, so if itemRemoved throws, the dialog stays open.
        rowPopUpBinding.textRemove.setOnClickListener {
            itemRemoved.invoke()
            alertD.dismiss()
        }
    }
}
