/*
 * Supplies coroutine dispatchers and scopes to the Hilt singleton graph.
 */
package fr.nornetor.injects.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
internal class CoroutineModule {

    companion object {

        fun provideCoroutineDispatcherIo(): CoroutineDispatcher = Dispatchers.IO

        /**
         * Unscoped, so each injection or direct call builds a new scope whose SupervisorJob keeps
         * one failing child from cancelling its siblings.
         */
        @JvmStatic
        @Provides
        fun provideSupervisorScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    }

}
