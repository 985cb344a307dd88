/*
 * Provides FieldEducationsRemoteRepositoryImpl under its domain interface type. The remote source
 * comes from get(), so Koin must hold a FieldEducationsRemoteSource definition or resolution
 * fails.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.FieldEducationsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsRemoteRepository
import org.koin.core.definition.Definition

internal val FieldEducationsRemoteRepositoryDefinition: Definition<FieldEducationsRemoteRepository> = {
    FieldEducationsRemoteRepositoryImpl(
        fieldEducationsRemoteSource = get(),
    )
}
