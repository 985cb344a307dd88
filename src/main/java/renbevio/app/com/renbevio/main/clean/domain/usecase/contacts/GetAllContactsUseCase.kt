package renbevio.app.com.renbevio.main.clean.domain.usecase.contacts

import renbevio.app.com.renbevio.main.clean.domain.repository.ContactsRepository

/**
 * Reads the contacts kept on the device.
 */
class GetAllContactsUseCase(
    private val contactsRepository: ContactsRepository
)
