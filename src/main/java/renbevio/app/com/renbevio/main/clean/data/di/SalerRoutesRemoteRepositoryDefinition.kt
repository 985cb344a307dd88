/*
 * Provides SalerRoutesRemoteRepositoryImpl typed as the domain interface. get() resolves its
 * dataSource argument from the parameter's declared type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.SalerRoutesRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import org.koin.core.definition.Definition

internal val SalerRoutesRemoteRepositoryDefinition : Definition<SalerRoutesRemoteRepository> = {
    SalerRoutesRemoteRepositoryImpl(
        dataSource = get(),
    )
}
