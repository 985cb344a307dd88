/*
 * Joins the data layer's Koin modules into one list for use at application startup.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import org.koin.core.module.Module

val dataModules: List<Module> = repositoryModule + repositoryRemoteModule + databaseModule + networkModule + preferencesModule
