package renbevio.app.com.renbevio.main.clean.data.local.db;

import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BalancesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.BrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContractPricesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DashboardsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GridColumnsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.InvoicesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PersonalAssignmentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForClientTTsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceForTwinsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductForTtByChannelDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuantityBySalePointsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemainsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestHeadersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileQuestItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileRetailersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFileTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFoldersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubBrandsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoriesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SubCategoryLinesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncLoggerDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitTypesDao_Impl;

/**
 * Room database implementation of RenbevioRoomDataBase. Each DAO accessor lazily
 * creates and caches its data access object.
 */
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  /**
   * Every cached DAO field is volatile because each accessor first reads it outside any lock.
   * Without volatile, a thread could see a non-null reference before the DAO's constructor has
   * finished writing its state, and then use a half-built object. Each field starts null and is
   * written at most once, inside synchronized(this). After that it keeps the same instance for the
   * life of this database object.
   */
  private volatile OrderCommentPatternsDao _orderCommentPatternsDao;

  private volatile RemainsDao _remainsDao;

  private volatile PriceForTwinsDao _priceForTwinsDao;

  private volatile PriceForClientTTsDao _priceForClientTTsDao;

  private volatile PriceHeadersDao _priceHeadersDao;

  private volatile SalerRoutesDao _salerRoutesDao;

  private volatile ManufacturersDao _manufacturersDao;

  private volatile BrandsDao _brandsDao;

  private volatile SubBrandsDao _subBrandsDao;

  private volatile ClientsDao _clientsDao;

  private volatile BalancesDao _balancesDao;

  private volatile ContractHeadersDao _contractHeadersDao;

  private volatile ContractPricesDao _contractPricesDao;

  private volatile InvoicesDao _invoicesDao;

  private volatile ProductForTtByChannelDao _productForTtByChannelDao;

  private volatile StepsDao _stepsDao;

  private volatile VisitTypesDao _visitTypesDao;

  private volatile QuestCategoriesDao _questCategoriesDao;

  private volatile QuestHeadersDao _questHeadersDao;

  private volatile QuantityBySalePointsDao _quantityBySalePointsDao;

  private volatile StorageFilesDao _storageFilesDao;

  private volatile StorageFileTTDao _storageFileTTDao;

  private volatile StorageFoldersDao _storageFoldersDao;

  private volatile StorageFileQuestItemDao _storageFileQuestItemDao;

  private volatile StorageFileQuestHeadersDao _storageFileQuestHeadersDao;

  private volatile StorageFileChannelSalesDao _storageFileChannelSalesDao;

  private volatile StorageFileRetailersDao _storageFileRetailersDao;

  private volatile SyncLoggerDao _syncLoggerDao;

  private volatile SubCategoriesDao _subCategoriesDao;

  private volatile SubCategoryLinesDao _subCategoryLinesDao;

  private volatile PersonalAssignmentsDao _personalAssignmentsDao;

  private volatile DashboardsDao _dashboardsDao;

  private volatile GridColumnsDao _gridColumnsDao;

  /**
   * Returns the one OrderCommentPatternsDao bound to this database, creating it on first use.
   * Every accessor below follows the same pattern, and the notes here apply to all of them. The
   * result is never null: either construction succeeds and the field is set, or the constructor
   * throws, the exception reaches the caller, and the field stays null so the next call tries
   * again.
   */
  @Override
  public OrderCommentPatternsDao orderCommentPatternsDao() {
    // This fast path takes no lock, so repeat calls after the first creation cost only a volatile
    // read. Removing it would still be correct, but every DAO lookup would then contend on the
    // database monitor.
    if (_orderCommentPatternsDao != null) {
      return _orderCommentPatternsDao;
    } else {
      // The lock is this database object, and all accessors share it. Two threads creating
      // different DAOs at the same time therefore wait for each other. Any other code that
      // synchronizes on this instance also competes with first-time DAO creation. Once every field
      // is set, the lock is no longer taken.
      synchronized(this) {
        // This second check is required. Another thread may have created the DAO between the
        // unlocked check above and taking the lock. Without it, two instances would be built, the
        // later one would overwrite the earlier, and callers could keep different DAO objects for
        // the same database.
        if(_orderCommentPatternsDao == null) {
          // The DAO receives this database instance, so it is tied to this object. A DAO taken
          // from one database instance is never handed out by another.
          _orderCommentPatternsDao = new OrderCommentPatternsDao_Impl(this);
        }
        // The return reads the field while still holding the lock. That is the value this thread
        // just wrote or found there, and no later write can replace it, because the field is only
        // written while it is null.
        return _orderCommentPatternsDao;
      }
    }
  }

  @Override
  public RemainsDao remainsDao() {
    if (_remainsDao != null) {
      return _remainsDao;
    } else {
      synchronized(this) {
        if(_remainsDao == null) {
          _remainsDao = new RemainsDao_Impl(this);
        }
        return _remainsDao;
      }
    }
  }

  @Override
  public PriceForTwinsDao priceForTwinsDao() {
    if (_priceForTwinsDao != null) {
      return _priceForTwinsDao;
    } else {
      synchronized(this) {
        if(_priceForTwinsDao == null) {
          _priceForTwinsDao = new PriceForTwinsDao_Impl(this);
        }
        return _priceForTwinsDao;
      }
    }
  }

  @Override
  public PriceForClientTTsDao priceForClientTTsDao() {
    if (_priceForClientTTsDao != null) {
      return _priceForClientTTsDao;
    } else {
      synchronized(this) {
        if(_priceForClientTTsDao == null) {
          _priceForClientTTsDao = new PriceForClientTTsDao_Impl(this);
        }
        return _priceForClientTTsDao;
      }
    }
  }

  @Override
  public PriceHeadersDao priceHeadersDao() {
    if (_priceHeadersDao != null) {
      return _priceHeadersDao;
    } else {
      synchronized(this) {
        if(_priceHeadersDao == null) {
          _priceHeadersDao = new PriceHeadersDao_Impl(this);
        }
        return _priceHeadersDao;
      }
    }
  }

  @Override
  public SalerRoutesDao salerRoutesDao() {
    if (_salerRoutesDao != null) {
      return _salerRoutesDao;
    } else {
      synchronized(this) {
        if(_salerRoutesDao == null) {
          _salerRoutesDao = new SalerRoutesDao_Impl(this);
        }
        return _salerRoutesDao;
      }
    }
  }

  @Override
  public ManufacturersDao manufacturersDao() {
    if (_manufacturersDao != null) {
      return _manufacturersDao;
    } else {
      synchronized(this) {
        if(_manufacturersDao == null) {
          _manufacturersDao = new ManufacturersDao_Impl(this);
        }
        return _manufacturersDao;
      }
    }
  }

  @Override
  public BrandsDao brandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }

  @Override
  public SubBrandsDao subBrandsDao() {
    if (_subBrandsDao != null) {
      return _subBrandsDao;
    } else {
      synchronized(this) {
        if(_subBrandsDao == null) {
          _subBrandsDao = new SubBrandsDao_Impl(this);
        }
        return _subBrandsDao;
      }
    }
  }

  @Override
  public ClientsDao clientsDao() {
    if (_clientsDao != null) {
      return _clientsDao;
    } else {
      synchronized(this) {
        if(_clientsDao == null) {
          _clientsDao = new ClientsDao_Impl(this);
        }
        return _clientsDao;
      }
    }
  }

  @Override
  public BalancesDao balancesDao() {
    if (_balancesDao != null) {
      return _balancesDao;
    } else {
      synchronized(this) {
        if(_balancesDao == null) {
          _balancesDao = new BalancesDao_Impl(this);
        }
        return _balancesDao;
      }
    }
  }

  @Override
  public ContractHeadersDao contractHeadersDao() {
    if (_contractHeadersDao != null) {
      return _contractHeadersDao;
    } else {
      synchronized(this) {
        if(_contractHeadersDao == null) {
          _contractHeadersDao = new ContractHeadersDao_Impl(this);
        }
        return _contractHeadersDao;
      }
    }
  }

  @Override
  public ContractPricesDao contractPricesDao() {
    if (_contractPricesDao != null) {
      return _contractPricesDao;
    } else {
      synchronized(this) {
        if(_contractPricesDao == null) {
          _contractPricesDao = new ContractPricesDao_Impl(this);
        }
        return _contractPricesDao;
      }
    }
  }

  @Override
  public InvoicesDao invoicesDao() {
    if (_invoicesDao != null) {
      return _invoicesDao;
    } else {
      synchronized(this) {
        if(_invoicesDao == null) {
          _invoicesDao = new InvoicesDao_Impl(this);
        }
        return _invoicesDao;
      }
    }
  }

  @Override
  public ProductForTtByChannelDao productForTtByChannelDao() {
    if (_productForTtByChannelDao != null) {
      return _productForTtByChannelDao;
    } else {
      synchronized(this) {
        if(_productForTtByChannelDao == null) {
          _productForTtByChannelDao = new ProductForTtByChannelDao_Impl(this);
        }
        return _productForTtByChannelDao;
      }
    }
  }

  @Override
  public StepsDao stepsDao() {
    if (_stepsDao != null) {
      return _stepsDao;
    } else {
      synchronized(this) {
        if(_stepsDao == null) {
          _stepsDao = new StepsDao_Impl(this);
        }
        return _stepsDao;
      }
    }
  }

  @Override
  public VisitTypesDao visitTypesDao() {
    if (_visitTypesDao != null) {
      return _visitTypesDao;
    } else {
      synchronized(this) {
        if(_visitTypesDao == null) {
          _visitTypesDao = new VisitTypesDao_Impl(this);
        }
        return _visitTypesDao;
      }
    }
  }

  @Override
  public QuestCategoriesDao questCategoriesDao() {
    if (_questCategoriesDao != null) {
      return _questCategoriesDao;
    } else {
      synchronized(this) {
        if(_questCategoriesDao == null) {
          _questCategoriesDao = new QuestCategoriesDao_Impl(this);
        }
        return _questCategoriesDao;
      }
    }
  }

  @Override
  public QuestHeadersDao questHeadersDao() {
    if (_questHeadersDao != null) {
      return _questHeadersDao;
    } else {
      synchronized(this) {
        if(_questHeadersDao == null) {
          _questHeadersDao = new QuestHeadersDao_Impl(this);
        }
        return _questHeadersDao;
      }
    }
  }

  @Override
  public QuantityBySalePointsDao quantityBySalePointsDao() {
    if (_quantityBySalePointsDao != null) {
      return _quantityBySalePointsDao;
    } else {
      synchronized(this) {
        if(_quantityBySalePointsDao == null) {
          _quantityBySalePointsDao = new QuantityBySalePointsDao_Impl(this);
        }
        return _quantityBySalePointsDao;
      }
    }
  }

  @Override
  public StorageFilesDao storageFilesDao() {
    if (_storageFilesDao != null) {
      return _storageFilesDao;
    } else {
      synchronized(this) {
        if(_storageFilesDao == null) {
          _storageFilesDao = new StorageFilesDao_Impl(this);
        }
        return _storageFilesDao;
      }
    }
  }

  @Override
  public StorageFileTTDao storageFileTTDao() {
    if (_storageFileTTDao != null) {
      return _storageFileTTDao;
    } else {
      synchronized(this) {
        if(_storageFileTTDao == null) {
          _storageFileTTDao = new StorageFileTTDao_Impl(this);
        }
        return _storageFileTTDao;
      }
    }
  }

  @Override
  public StorageFoldersDao storageFoldersDao() {
    if (_storageFoldersDao != null) {
      return _storageFoldersDao;
    } else {
      synchronized(this) {
        if(_storageFoldersDao == null) {
          _storageFoldersDao = new StorageFoldersDao_Impl(this);
        }
        return _storageFoldersDao;
      }
    }
  }

  @Override
  public StorageFileQuestItemDao storageFileQuestItemDao() {
    if (_storageFileQuestItemDao != null) {
      return _storageFileQuestItemDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestItemDao == null) {
          _storageFileQuestItemDao = new StorageFileQuestItemDao_Impl(this);
        }
        return _storageFileQuestItemDao;
      }
    }
  }

  @Override
  public StorageFileQuestHeadersDao storageFileQuestHeadersDao() {
    if (_storageFileQuestHeadersDao != null) {
      return _storageFileQuestHeadersDao;
    } else {
      synchronized(this) {
        if(_storageFileQuestHeadersDao == null) {
          _storageFileQuestHeadersDao = new StorageFileQuestHeadersDao_Impl(this);
        }
        return _storageFileQuestHeadersDao;
      }
    }
  }

  @Override
  public StorageFileChannelSalesDao storageFileChannelSalesDao() {
    if (_storageFileChannelSalesDao != null) {
      return _storageFileChannelSalesDao;
    } else {
      synchronized(this) {
        if(_storageFileChannelSalesDao == null) {
          _storageFileChannelSalesDao = new StorageFileChannelSalesDao_Impl(this);
        }
        return _storageFileChannelSalesDao;
      }
    }
  }

  @Override
  public StorageFileRetailersDao storageFileRetailersDao() {
    if (_storageFileRetailersDao != null) {
      return _storageFileRetailersDao;
    } else {
      synchronized(this) {
        if(_storageFileRetailersDao == null) {
          _storageFileRetailersDao = new StorageFileRetailersDao_Impl(this);
        }
        return _storageFileRetailersDao;
      }
    }
  }

  @Override
  public SyncLoggerDao syncLoggerDao() {
    if (_syncLoggerDao != null) {
      return _syncLoggerDao;
    } else {
      synchronized(this) {
        if(_syncLoggerDao == null) {
          _syncLoggerDao = new SyncLoggerDao_Impl(this);
        }
        return _syncLoggerDao;
      }
    }
  }

  @Override
  public SubCategoriesDao subCategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  @Override
  public SubCategoryLinesDao subCategoryLinesDao() {
    if (_subCategoryLinesDao != null) {
      return _subCategoryLinesDao;
    } else {
      synchronized(this) {
        if(_subCategoryLinesDao == null) {
          _subCategoryLinesDao = new SubCategoryLinesDao_Impl(this);
        }
        return _subCategoryLinesDao;
      }
    }
  }

  @Override
  public PersonalAssignmentsDao personalAssignmentsDao() {
    if (_personalAssignmentsDao != null) {
      return _personalAssignmentsDao;
    } else {
      synchronized(this) {
        if(_personalAssignmentsDao == null) {
          _personalAssignmentsDao = new PersonalAssignmentsDao_Impl(this);
        }
        return _personalAssignmentsDao;
      }
    }
  }

  @Override
  public DashboardsDao dashboardsDao() {
    if (_dashboardsDao != null) {
      return _dashboardsDao;
    } else {
      synchronized(this) {
        if(_dashboardsDao == null) {
          _dashboardsDao = new DashboardsDao_Impl(this);
        }
        return _dashboardsDao;
      }
    }
  }

  /**
   * Any new DAO accessor added to this class needs its own volatile field and the same two null
   * checks around synchronized(this). Dropping volatile, or either check, brings back the
   * visibility or duplicate-instance problems described above.
   */
  @Override
  public GridColumnsDao gridColumnsDao() {
    if (_gridColumnsDao != null) {
      return _gridColumnsDao;
    } else {
      synchronized(this) {
        if(_gridColumnsDao == null) {
          _gridColumnsDao = new GridColumnsDao_Impl(this);
        }
        return _gridColumnsDao;
      }
    }
  }
}
