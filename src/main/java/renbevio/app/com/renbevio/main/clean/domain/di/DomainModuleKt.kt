package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch.SaveCatmatchUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch.SyncCatmatchUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales.SaveChannelSalesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales.SyncChannelSalesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.employees.SaveEmployeesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.GetAllOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments.SaveQuestAnswerCommentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments.SyncQuestAnswerCommentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons.SaveVisitEndReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons.SyncVisitEndReasonsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visits.SaveVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visits.SyncVisitsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.webroles.SaveWebRolesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.webroles.SyncWebRolesUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is built once per Koin application, lazily on first request, so declaration order
 * here does not matter. Every Sync use case gets the same shared Save instance that any other
 * caller would get. Each repository type asked for with get() must be declared in a module loaded
 * into the same Koin application. Otherwise get() throws when the use case is first resolved, not
 * at startup.
 */
private val domainModuleDeclaration: Module.() -> Unit = {

    //discount program
    single<GetAllDiscountProgramUseCase> { GetAllDiscountProgramUseCase(get<DiscountProgramRepository>()) }
    single<GetDiscountProgramByIdUseCase> { GetDiscountProgramByIdUseCase(get<DiscountProgramRepository>()) }


    //orderheader
    single<GetAllOrderHeadersUseCase> { GetAllOrderHeadersUseCase(get<OrderHeaderRepository>()) }

    //visitendreason
    single<SaveVisitEndReasonsUseCase> { SaveVisitEndReasonsUseCase(get<VisitEndReasonsRemoteRepository>(),get<VisitEndReasonsRepository>() ) }
    single<SyncVisitEndReasonsUseCase> { SyncVisitEndReasonsUseCase(get<SaveVisitEndReasonsUseCase>() ) }

    //questansewrcomment
    single<SaveQuestAnswerCommentsUseCase> { SaveQuestAnswerCommentsUseCase(get<QuestAnswerCommentsRemoteRepository>(),get<QuestAnswerCommentsRepository>() ) }
    single<SyncQuestAnswerCommentsUseCase> { SyncQuestAnswerCommentsUseCase(get<SaveQuestAnswerCommentsUseCase>() ) }

    //webroles
    single<SaveWebRolesUseCase> { SaveWebRolesUseCase(get<WebRolesRemoteRepository>(),get<WebRolesRepository>() ) }
    single<SyncWebRolesUseCase> { SyncWebRolesUseCase(get<SaveWebRolesUseCase>() ) }

    //catmatch
    single<SaveCatmatchUseCase> { SaveCatmatchUseCase(get<CatmatchRemoteRepository>(),get<CatmatchRepository>() ) }
    single<SyncCatmatchUseCase> { SyncCatmatchUseCase(get<SaveCatmatchUseCase>() ) }

    //channelsales
    single<SaveChannelSalesUseCase> { SaveChannelSalesUseCase(get<ChannelSalesRemoteRepository>(),get<ChannelSalesRepository>() ) }
    single<SyncChannelSalesUseCase> { SyncChannelSalesUseCase(get<SaveChannelSalesUseCase>() ) }

    //employees
    single<SaveEmployeesUseCase> { SaveEmployeesUseCase(get<EmployeesRemoteRepository>(),get<EmployeesRepository>() ) }

    //visits
    single<SaveVisitsUseCase> { SaveVisitsUseCase(get<VisitsRemoteRepository>(),get<VisitsRepository>() ) }
    single<SyncVisitsUseCase> { SyncVisitsUseCase(get<SaveVisitsUseCase>() ) }
}

/**
 * The declarations are kept in a separate lambda and only wrapped into a Module here, so this one
 * value is the single place they are registered.
 */
private val module = module(moduleDeclaration = domainModuleDeclaration)

/**
 * Exposed as a list so callers can join it with other module lists before handing them to Koin.
 * Adding a declaration to the lambda above is enough to include it. No change is needed here.
 */
val domainModules = listOf(module)
