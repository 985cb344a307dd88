/*
 * Gives global access to the App object, plus a ViewModel extension for the application context.
 * The getter force-unwraps App.getApp() and throws while that returns null.
 */
@file:JvmName("_AndroidViewModelKt")

package renbevio.app.com.renbevio.main.clean.extensions.collections

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import renbevio.app.com.renbevio.main.clean.App

// получить контекст АпкЛикейшен обычными процедурами
val context: App
    get() = App.getApp()!!

/**
 * Renamed for the JVM because the context property's getter already compiles to getContext().
 */
@JvmName("getContextApp")
fun getContext(): App = context

// с помощью расширения ViewModel
val AndroidViewModel.appContext: Context
    get() = getApplication<Application>().applicationContext
