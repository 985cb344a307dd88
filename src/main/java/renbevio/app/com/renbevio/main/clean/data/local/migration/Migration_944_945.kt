/*
 * Upgrade step from schema version 944 to 945 that issues a fixed list of CREATE TABLE IF NOT
 * EXISTS statements. Each statement stands alone and none reads or alters another table, so their
 * order does not matter. A table that already exists is skipped whole, even if its columns differ
 * from the ones listed here, so this step never adds, drops or retypes a column. Running it a
 * second time on the same database changes nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The last step before the known ones (945 on). Its own changes are not in the sources; it makes
 * sure every table that the entities declare and that no later step creates exists, in the form
 * the entity declares. IF NOT EXISTS keeps a table the database already has, with its rows.
 */
class Migration_944_945 : BaseMigration(944, 945) {
    /**
     * Statements run one after another through execSQL; if one fails, its SQLException leaves the
     * method and the tables after it are not created.
     */
    override fun migration(database: SupportSQLiteDatabase) {
        // INTEGER PRIMARY KEY AUTOINCREMENT makes iD the rowid and keeps its counter in
        // sqlite_sequence, so ids of deleted rows are not handed out again.
        database.execSQL("CREATE TABLE IF NOT EXISTS Balances (iD INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, employeeExtID TEXT, ttExtID TEXT, clientExtID TEXT, contractHeaderExtID TEXT, balance REAL, balanceOverdue REAL, balanceDate TEXT, limitOverdue INTEGER)")
        database.execSQL("CREATE TABLE IF NOT EXISTS Brands (id TEXT NOT NULL, Name TEXT, ManufacturerId TEXT, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS ChannelSales (ID TEXT NOT NULL, Name TEXT, PRIMARY KEY (ID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS ContractHeaders (id TEXT NOT NULL, clientExtId TEXT, name TEXT, code TEXT, contractDate TEXT, validFrom TEXT, validTo TEXT, form INTEGER, paymentDelay INTEGER, isDefault INTEGER, creditLimit REAL, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS ContractPrices (id TEXT NOT NULL, contractId TEXT, priceHeaderId TEXT, validFrom TEXT, validTo TEXT, PRIMARY KEY (id))")
        // Composite key: a program and a client form one row, so inserting the same pair twice
        // breaks the key unless the insert resolves the conflict.
        database.execSQL("CREATE TABLE IF NOT EXISTS DiscountProgramClients (discountProgramId TEXT NOT NULL, clientExtId TEXT NOT NULL, PRIMARY KEY (discountProgramId, clientExtId))")
        database.execSQL("CREATE TABLE IF NOT EXISTS DiscountProgramLinks (id TEXT NOT NULL, discountProgramId TEXT NOT NULL, discount REAL, PRIMARY KEY (id))")
        // Limits per program and point of sale; totalLimit and usedLimit are nullable INTEGERs, so
        // a missing limit reads back as NULL, not 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS DiscountProgramTT (discountProgramId TEXT NOT NULL, ttExtId TEXT NOT NULL, totalLimit INTEGER, usedLimit INTEGER, PRIMARY KEY (discountProgramId, ttExtId))")
        database.execSQL("CREATE TABLE IF NOT EXISTS DocumentAttributeValues (id TEXT NOT NULL, documentId TEXT NOT NULL, documentAttrId TEXT NOT NULL, value TEXT, PRIMARY KEY (id))")
        // Same AUTOINCREMENT rowid as Balances; SQLite matches column names without regard to
        // case, so tTExtID also answers to ttExtID in queries.
        database.execSQL("CREATE TABLE IF NOT EXISTS Invoices (iD INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, extID TEXT, docTypeID TEXT, docStatusID TEXT, contractHeaderExtID TEXT, invSum REAL, invDebSum REAL, invDate TEXT, invDelayDate TEXT, orderHeaderID TEXT, employeeExtID TEXT, tTExtID TEXT, employeeName TEXT, clientExtID TEXT, clientName TEXT, code TEXT, comments TEXT, paymentFormId INTEGER, form TEXT)")
        // begDate is REAL NOT NULL, so an insert without it fails; the key allows one row per
        // questItemId and ttId pair.
        database.execSQL("CREATE TABLE IF NOT EXISTS LastAnswers (questItemId TEXT NOT NULL, ttId TEXT NOT NULL, begDate REAL NOT NULL, questAnswerId TEXT, answerText TEXT, answerComment TEXT, answerCreator TEXT, employeeRole TEXT, PRIMARY KEY (questItemId, ttId))")
        database.execSQL("CREATE TABLE IF NOT EXISTS Manufacturers (id TEXT NOT NULL, Name TEXT, PRIMARY KEY (id))")
        // name, description and isDefault are NOT NULL; only extId may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS OrderPaymentForm (id INTEGER NOT NULL, extId TEXT, name TEXT NOT NULL, description TEXT NOT NULL, isDefault INTEGER NOT NULL, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS PointOfSaleFormat (id TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS PointOfSaleRegion (id TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY (id))")
        // Keyed by TwinID and PriceHeaderID; TTExtId and ClientExtId are plain nullable columns
        // outside the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS PriceForTwins (TwinID TEXT NOT NULL, PriceHeaderID TEXT NOT NULL, TTExtId TEXT, ClientExtId TEXT, DefaultPrice INTEGER, PRIMARY KEY (TwinID, PriceHeaderID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS PriceHeaders (ID TEXT NOT NULL, Name TEXT, PRIMARY KEY (ID))")
        // One price per price list and product; a second row for the same pair breaks the key.
        database.execSQL("CREATE TABLE IF NOT EXISTS PriceItems (PriceHeaderID TEXT NOT NULL, ProductID TEXT NOT NULL, Price REAL, PricePromo REAL, PRIMARY KEY (PriceHeaderID, ProductID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS ProductForTtByChannel (posId TEXT NOT NULL, ProductID TEXT NOT NULL, PRIMARY KEY (posId, ProductID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS QuantityBySalePoints (salePointExtId TEXT NOT NULL, equipmentQuantity INTEGER, PRIMARY KEY (salePointExtId))")
        // IsRepeatingCategory is NOT NULL while CalcFlag may be NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS QuestCategories (ID TEXT NOT NULL, Name TEXT, CalcFlag INTEGER, IsRepeatingCategory INTEGER NOT NULL, PRIMARY KEY (ID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS Remains (Id TEXT NOT NULL, WarehouseExtID TEXT, ProductId TEXT, Amount REAL, PRIMARY KEY (Id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS RemnantDocumentsDetails (RemnantDocID TEXT NOT NULL, ProductId TEXT NOT NULL, Quantity REAL, Sent INTEGER, PRIMARY KEY (RemnantDocID, ProductId))")
        // Name is the whole key, so each setting name holds at most one Value.
        database.execSQL("CREATE TABLE IF NOT EXISTS Settings (Name TEXT NOT NULL, Value TEXT, Descript TEXT, PRIMARY KEY (Name))")
        // This and the next three tables link a storage file to one other id each; the pair is the
        // key, so each link is stored once.
        database.execSQL("CREATE TABLE IF NOT EXISTS StorageFileChannelSales (StorageFileID TEXT NOT NULL, ChannelSaleID TEXT NOT NULL, PRIMARY KEY (StorageFileID, ChannelSaleID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS StorageFileQuestHeaders (StorageFileID TEXT NOT NULL, QuestHeaderID TEXT NOT NULL, PRIMARY KEY (StorageFileID, QuestHeaderID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS StorageFileQuestItem (StorageFileID TEXT NOT NULL, QuestItemId TEXT NOT NULL, PRIMARY KEY (StorageFileID, QuestItemId))")
        database.execSQL("CREATE TABLE IF NOT EXISTS StorageFileTT (StorageFileID TEXT NOT NULL, TTExtID TEXT NOT NULL, PRIMARY KEY (StorageFileID, TTExtID))")
        // Unlike the iD of Balances and Invoices, this iD is TEXT and is never generated by
        // SQLite.
        database.execSQL("CREATE TABLE IF NOT EXISTS StorageFiles (iD TEXT NOT NULL, FileName TEXT, folderID TEXT, begDate TEXT, endDate TEXT, changeDateTime TEXT, relationType INTEGER, PRIMARY KEY (iD))")
        database.execSQL("CREATE TABLE IF NOT EXISTS StorageFolders (ID TEXT NOT NULL, FolderName TEXT, PRIMARY KEY (ID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS SubBrands (id TEXT NOT NULL, Name TEXT, BrandId TEXT, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS SubCategories (id TEXT NOT NULL, categoryId TEXT, name TEXT, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS SubCategoryLines (id TEXT NOT NULL, subCategoryId TEXT, name TEXT, PRIMARY KEY (id))")
        database.execSQL("CREATE TABLE IF NOT EXISTS TradeTwinPromoActions (PromoActionId TEXT NOT NULL, TwinId TEXT NOT NULL, totalLimit INTEGER, usedLimit INTEGER, PRIMARY KEY (PromoActionId, TwinId))")
        database.execSQL("CREATE TABLE IF NOT EXISTS VisitEndReasons (ID TEXT NOT NULL, Name TEXT NOT NULL, PRIMARY KEY (ID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS VisitTypes (ID TEXT NOT NULL, Name TEXT, displayOnMC TEXT, PRIMARY KEY (ID))")
        database.execSQL("CREATE TABLE IF NOT EXISTS WebRoles (id TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY (id))")
    }
}
