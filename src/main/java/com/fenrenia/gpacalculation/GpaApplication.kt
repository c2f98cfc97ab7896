/*
 * Starts the Koin container when the process starts. It registers one shared AppRepo built on the
 * application context, plus view models for the home, saved-grades and settings screens, and each
 * view model gets that repository through get().
 */
package com.fenrenia.gpacalculation

import android.app.Application
import com.fenrenia.gpacalculation.repo.AppRepo
import com.fenrenia.gpacalculation.repo.AppRepoImpl
import com.fenrenia.gpacalculation.ui.home.HomeViewModel
import com.fenrenia.gpacalculation.ui.saved.SavedGradesViewModel
import com.fenrenia.gpacalculation.ui.settings.SettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class GpaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@GpaApplication)
            modules(module {
                // Because this is a single, every screen works against the same repository
                // instance for as long as the process lives.
                single<AppRepo> { AppRepoImpl(androidContext()) }
                viewModel { HomeViewModel(get()) }
                viewModel { SavedGradesViewModel(get()) }
                viewModel { SettingsViewModel(get()) }
            })
        }
    }
}
