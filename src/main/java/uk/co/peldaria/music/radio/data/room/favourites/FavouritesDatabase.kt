package uk.co.peldaria.music.radio.data.room.favourites

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

// this is where the the database is created using singleton design pattern

@Database(entities = [FavouritesModel::class], version = 1, exportSchema = false)
abstract class FavouritesDatabase: RoomDatabase() {

    // returns the DAO that gives access to the favourites table
    abstract fun favouritesRoomDao(): FavouritesDao

    // create a companion object for the database
    companion object {
        // make it a Singleton ; and use the Volatile annotation ;
        // (volatile) the value of a volatile variable will never be cached there's a direct read and write of the value
        @Volatile
        private var INSTANCE: FavouritesDatabase? = null

        // builds the database
        private fun buildDatabase(context: Context): FavouritesDatabase {
            // The application context keeps the singleton from holding on to an Activity. Raising
            // the version without a migration drops the table and loses saved favourites.
            return Room.databaseBuilder(
                context.applicationContext,
                FavouritesDatabase::class.java,
                "favourites_room_database"
            ).fallbackToDestructiveMigration().build()
        }

        /**
         * The second null check inside the lock makes two threads racing past the first check
         * build only one database.
         */
        fun getInstance(context: Context): FavouritesDatabase {
            // synchronized(object) ;
            // the thread that executing the code will acquire the lock before it can proceed
            // other threads have to wait until the lock is released
            return INSTANCE ?: synchronized(this) {
                // if its not null return that else create the new instance
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }


}
