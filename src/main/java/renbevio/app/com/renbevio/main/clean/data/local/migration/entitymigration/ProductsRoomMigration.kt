/*
 * Declares the Products column names and a migration object for that table. The object gets the
 * table name, a list of 33 columns, and a CREATE TABLE statement for the temporary name from
 * createTempTableStr. The statement declares the same 33 columns in the same order, ProductId
 * through fullName. ProductId is the text primary key. Each column's type and default is fixed
 * only in createProductsTable, so a type change belongs there alone.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val productsTable = "Products"
const val fieldProductId = "ProductId"
const val fieldProductExtID = "ExtID"
const val fieldProductName = "Name"
const val fieldProductSubBrandId = "SubBrandId"
const val fieldProductPerPack = "PerPack"
const val fieldProductPerCase = "PerCase"
const val fieldProductPerPall = "PerPall"
const val fieldProductUnitWeight = "UnitWeight"
const val fieldProductVolume = "Volume"
const val fieldProductShelfLife = "ShelfLife"
const val fieldProductItemTax = "ItemTax"
const val fieldProductItemExt = "ItemExt"
const val fieldProductLicense = "License"
const val fieldProductEAN = "EAN"
const val fieldProductPhotoName = "PhotoName"
const val fieldProductPhotoChangeDateTime = "PhotoChangeDateTime"
const val fieldProductUnitFactor = "UnitFactor"
const val fieldProductCategoryName = "CategoryName"
const val fieldProductFindName = "FindName"
const val fieldProductIsNew = "IsNew"
const val fieldProductUnitId = "UnitId"
const val fieldProductQuantity = "Quantity"
const val fieldProductGroupId = "GroupId"
const val fieldProductCategoryId = "CategoryId"
const val fieldProductSortId = "SortId"
const val fieldProductManufacturerId = "ManufacturerId"
const val fieldProductBrandId = "BrandId"
const val fieldProductMultiplicity = "Multiplicity"
const val fieldProductSubCategoryId = "SubCategoryId"
const val fieldProductSubCategoryLineId = "SubCategoryLineId"

const val fieldIsEnableSellByPack = "isEnableSellByPack"
const val fieldProductTypeId = "typeId"
const val fieldProductMinOrder = "minOrder"

const val fieldProductIsPromoGift = "isPromoGift"

const val fieldProductFullName = "fullName"

/**
 * The last entry is the bare constant rather than a template, so no separator follows it. A column
 * appended after fullName needs ", " added to the previous entry and a matching line in the
 * statement.
 */
private const val productsFieldsEnumeration = "$fieldProductId, " +
        "$fieldProductExtID, " +
        "$fieldProductName, " +
        "$fieldProductSubBrandId, " +
        "$fieldProductPerPack, " +
        "$fieldProductPerCase, " +
        "$fieldProductPerPall, " +
        "$fieldProductUnitWeight, " +
        "$fieldProductVolume, " +
        "$fieldProductShelfLife, " +
        "$fieldProductItemTax, " +
        "$fieldProductItemExt, " +
        "$fieldProductLicense, " +
        "$fieldProductEAN, " +
        "$fieldProductPhotoName, " +
        "$fieldProductPhotoChangeDateTime, " +
        "$fieldProductUnitFactor, " +
        "$fieldProductCategoryName, " +
        "$fieldProductFindName, " +
        "$fieldProductIsNew, " +
        "$fieldProductUnitId, " +
        "$fieldProductQuantity, " +
        "$fieldProductGroupId, " +
        "$fieldProductCategoryId, " +
        "$fieldProductSortId, " +
        "$fieldProductManufacturerId, " +
        "$fieldProductBrandId, " +
        "$fieldProductMultiplicity, " +
        "$fieldProductSubCategoryId, " +
        "$fieldProductSubCategoryLineId, " +
        "$fieldIsEnableSellByPack, " +
        "$fieldProductIsPromoGift, " +
        fieldProductFullName

/**
 * Empty-bodied anonymous subclass. The statement is built once, at initialisation, for the
 * temporary name.
 */
val productsRoomMigration = object : RoomEntityMigration(
    productsTable,
    productsFieldsEnumeration,
    createProductsTable(createTempTableStr(productsTable))
) {}

/**
 * Unlike the other builders here, column names are not bracket-quoted, so each one is used as a
 * plain identifier. The padding only aligns the types. CategoryId and SortId share a line because
 * no newline separates them, and the "\n" after SortId only adds whitespace. isEnableSellByPack
 * and isPromoGift default to 0 when omitted. Every column except ProductId accepts NULL.
 */
private fun createProductsTable(tableName: String = productsTable) = "CREATE TABLE [$tableName] (\n" +
        "    $fieldProductId           TEXT PRIMARY KEY NOT NULL,\n" +
        "    $fieldProductExtID               TEXT,\n" +
        "    $fieldProductName                TEXT,\n" +
        "    $fieldProductSubBrandId          TEXT,\n" +
        "    $fieldProductPerPack             REAL,\n" +
        "    $fieldProductPerCase             REAL,\n" +
        "    $fieldProductPerPall             REAL,\n" +
        "    $fieldProductUnitWeight          REAL,\n" +
        "    $fieldProductVolume              INTEGER,\n" +
        "    $fieldProductShelfLife           INTEGER,\n" +
        "    $fieldProductItemTax             REAL,\n" +
        "    $fieldProductItemExt             TEXT,\n" +
        "    $fieldProductLicense             TEXT,\n" +
        "    $fieldProductEAN                 TEXT,\n" +
        "    $fieldProductPhotoName           TEXT,\n" +
        "    $fieldProductPhotoChangeDateTime REAL,\n" +
        "    $fieldProductUnitFactor          INTEGER,\n" +
        "    $fieldProductCategoryName        TEXT,\n" +
        "    $fieldProductFindName            TEXT, \n" +
        "    $fieldProductIsNew               INTEGER, \n" +
        "    $fieldProductUnitId              INTEGER, \n" +
        "    $fieldProductQuantity            REAL, \n" +
        "    $fieldProductGroupId             TEXT,\n" +
        "    $fieldProductCategoryId          TEXT," +
        "    $fieldProductSortId              INTEGER," +
        "\n" +
        "    $fieldProductManufacturerId      TEXT,\n" +
        "    $fieldProductBrandId             TEXT,\n" +
        "    $fieldProductMultiplicity        INTEGER,\n" +
        "    $fieldProductSubCategoryId       TEXT, \n" +
        "    $fieldProductSubCategoryLineId   TEXT, \n" +
        "    $fieldIsEnableSellByPack  INTEGER DEFAULT 0,\n" +
        "    $fieldProductIsPromoGift  INTEGER DEFAULT 0,\n" +
        "    $fieldProductFullName            TEXT\n" +
        ");"
