package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao

/**
 * Local source of the urgent quest items; every call goes to the DAO unchanged.
 */
class QuestItemsUrgentDataSource(private val dao: QuestItemsUrgentDao) : QuestItemsUrgentDao by dao
