/*
 * Holds the single Room database for recent stations, which is built on first request and then
 * shared through the companion object.
 */
package uk.co.peldaria.music.radio.data.room.recent

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RecentModel::class], version = 1, exportSchema = false)
abstract class RecentDatabase : RoomDatabase() {
    abstract fun recentRoomDao(): RecentDao

    companion object {
        @Volatile
        private var INSTANCE: RecentDatabase? = null

        /**
         * Uses the application context so the database keeps no Activity context; a schema version
         * change drops and recreates the tables instead of migrating them.
         */
        private fun buildDatabase(context: Context): RecentDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                RecentDatabase::class.java,
                "recent_room_database"
            ).fallbackToDestructiveMigration().build()
        }

        fun getDatabase(context: Context): RecentDatabase {
            // Double-checked locking: the outer check skips the lock once the database is built,
            // and the inner check stops two waiting threads from both building it.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
