/*
 * Wraps each Station in a FavouritesModel or a RecentModel and keeps the list order.
 */
package utils

import uk.co.peldaria.music.radio.data.models.Station
import uk.co.peldaria.music.radio.data.room.favourites.FavouritesModel
import uk.co.peldaria.music.radio.data.room.recent.RecentModel

fun toFavouriteModels(list: List<Station>): List<FavouritesModel> = list.map { FavouritesModel(it) }

fun List<Station>.toRecentList(): List<RecentModel> = map { RecentModel(it) }
