package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao

/**
 * Local source of the quest items; every call goes to the DAO unchanged.
 */
class QuestItemsDataSource(private val questItemsDao: QuestItemsDao) : QuestItemsDao by questItemsDao
