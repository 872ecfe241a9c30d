/*
 * Dagger module that builds both databases from a Context and fetches the default Realm; no method
 * is scoped, so each injection calls its method again.
 */
package app.di

import android.content.Context
import com.dravono.apps.core.data.db.room.AppDatabase
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase
import dagger.Module
import dagger.Provides
import io.realm.Realm

@Module
class DatabaseModule {
    @Provides
    fun provideAppDatabase(context: Context) = AppDatabase(context)

    @Provides
    fun provideNonPurgeableDatabase(context: Context) = NonPurgeableDatabase(context)

    @Provides
    fun provideRealm(): Realm = Realm.getDefaultInstance()
}
