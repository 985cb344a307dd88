/*
 * Koin definition that builds FieldEducationsQuestItemsRemoteRepositoryImpl, exposed as the domain
 * interface. get() resolves the remote source from the constructor parameter's type, so Koin must
 * also have that source registered.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.repository.FieldEducationsQuestItemsRemoteRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsQuestItemsRemoteRepository
import org.koin.core.definition.Definition

internal val FieldEducationsQuestItemsRemoteRepositoryDefinition: Definition<FieldEducationsQuestItemsRemoteRepository> = {
    FieldEducationsQuestItemsRemoteRepositoryImpl(
        fieldEducationsQuestItemsRemoteSource = get(),
    )
}
