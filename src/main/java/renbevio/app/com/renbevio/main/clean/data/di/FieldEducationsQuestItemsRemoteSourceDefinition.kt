/*
 * Koin definition that creates FieldEducationsQuestItemsRemoteSource. get() resolves the api
 * argument from the same container by its parameter type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.FieldEducationsQuestItemsRemoteSource
import org.koin.core.definition.Definition

internal val FieldEducationsQuestItemsRemoteSourceDefinition: Definition<FieldEducationsQuestItemsRemoteSource> = {
    FieldEducationsQuestItemsRemoteSource(
        api = get(),
    )
}
