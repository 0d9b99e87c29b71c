/*
 * Supplies the footer row shown under the paged station list, and shows its spinner only while the
 * next page is loading. Paging adds the footer for Loading and Error states; in the error state
 * the row is present but its spinner is hidden.
 */
package uk.co.peldaria.music.radio.ui.station.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import uk.co.peldaria.music.radio.databinding.StationLoadStateFooterBinding

class StationLoadStateAdapter() : LoadStateAdapter<StationLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val item = StationLoadStateFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadStateViewHolder(item)
    }

    inner class LoadStateViewHolder(private val binding: StationLoadStateFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            // show loading spinner while loading.
            binding.progressBar.isVisible = loadState is LoadState.Loading
        }
    }
}
