package renbevio.app.com.renbevio.main.clean.domain.repository

/**
 * Registered in RepositoryRemoteModule; no caller uses it yet.
 */
interface SalesDocumPointRemoteRepository
