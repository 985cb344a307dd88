package renbevio.app.com.renbevio.main.clean.data.local.db;

import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CategoriesOfProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocOrderPromoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesTimesheetDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FEMerchRatingDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FinanceInfoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.GroupsOfProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleTempInfoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleUpdatedInfoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsConditionsFactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductUnitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupBenefitItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupConditionItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoGroupDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoSalePointDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnReasonsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalesDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SupportContactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SyncServicesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TerritorialFeaturesDao_Impl;

/**
 * Hands out one lazily built DAO per type for this database instance. Each accessor passes this
 * instance to the DAO it builds, so every DAO is bound to the database object that created it.
 */
@SuppressWarnings("unchecked")
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  /**
   * Each DAO field is volatile so that a thread reading it outside the lock sees either null or a
   * fully constructed DAO. Without volatile, the unlocked read in the accessors could see a
   * reference before the constructor's writes are visible. Fields stay null until their accessor
   * is first called, and nothing here resets them.
   */
  private volatile CategoriesOfProductsDao _categoriesOfProductsDao;

  private volatile GroupsOfProductsDao _groupsOfProductsDao;

  private volatile ProductUnitsDao _productUnitsDao;

  private volatile ReturnReasonsDao _returnReasonsDao;

  private volatile SalesDocumentsDao _salesDocumentsDao;

  private volatile SalesDocumentItemsDao _salesDocumentItemsDao;

  private volatile SmartCameraClassDao _smartCameraClassDao;

  private volatile SyncServicesDao _syncServicesDao;

  private volatile FEMerchRatingDao _fEMerchRatingDao;

  private volatile FinanceInfoDao _financeInfoDao;

  private volatile SupportContactsDao _supportContactsDao;

  private volatile PromoActionDao _promoActionDao;

  private volatile PromoGroupDao _promoGroupDao;

  private volatile PromoGroupConditionDao _promoGroupConditionDao;

  private volatile PromoGroupConditionItemDao _promoGroupConditionItemDao;

  private volatile PromoGroupBenefitDao _promoGroupBenefitDao;

  private volatile PromoGroupBenefitItemDao _promoGroupBenefitItemDao;

  private volatile PromoSalePointDao _promoSalePointDao;

  private volatile TempOrderPromoDao _tempOrderPromoDao;

  private volatile DocOrderPromoDao _docOrderPromoDao;

  private volatile PointsOfSaleTempInfoDao _pointsOfSaleTempInfoDao;

  private volatile PointsOfSaleUpdatedInfoDao _pointsOfSaleUpdatedInfoDao;

  private volatile EmployeesTimesheetDao _employeesTimesheetDao;

  private volatile QuestAnswersDao _questAnswersDao;

  private volatile TerritorialFeaturesDao _territorialFeaturesDao;

  private volatile DocTypesDao _docTypesDao;

  private volatile DiscountProgramChannelSalesDao _discountProgramChannelSalesDao;

  private volatile SalePlanItemTTDao _salePlanItemTTDao;

  private volatile ProductGroupsConditionsDao _productGroupsConditionsDao;

  private volatile ProductGroupsConditionsFactsDao _productGroupsConditionsFactsDao;

  private volatile PromoBudgetsDao _promoBudgetsDao;

  /**
   * Double-checked lazy initialization, repeated by every accessor below. An unlocked read serves
   * the common case, and a locked re-check ensures at most one instance is ever created per field,
   * even when several threads call the accessor at once.
   */
  @Override
  public CategoriesOfProductsDao categoriesOfProductsDao() {
    // Fast path. Once set, the field is never changed here, so later calls return without taking
    // the lock.
    if (_categoriesOfProductsDao != null) {
      return _categoriesOfProductsDao;
    } else {
      // All accessors lock on this same object. First-time construction of any DAO therefore
      // briefly blocks first-time construction of every other DAO, as well as any other code that
      // synchronizes on this database instance.
      synchronized(this) {
        // Re-check under the lock, because another thread may have built the DAO between the
        // unlocked read and taking the lock. Without this check two instances could exist, with
        // different callers holding different ones.
        if(_categoriesOfProductsDao == null) {
          // The volatile field is written only after the constructor returns, which is what makes
          // the unlocked read above see a complete object. If the constructor throws, the field
          // stays null and the next call tries again.
          _categoriesOfProductsDao = new CategoriesOfProductsDao_Impl(this);
        }
        // Returned while still holding the lock, so this is the value written either by this
        // thread or by the thread that won the race.
        return _categoriesOfProductsDao;
      }
    }
  }

  /**
   * Accessors are not declared in field order. Each method touches only its own field, so the
   * order has no effect on behaviour.
   */
  @Override
  public DocTypesDao docTypesDao() {
    if (_docTypesDao != null) {
      return _docTypesDao;
    } else {
      synchronized(this) {
        if(_docTypesDao == null) {
          _docTypesDao = new DocTypesDao_Impl(this);
        }
        return _docTypesDao;
      }
    }
  }

  @Override
  public GroupsOfProductsDao groupsOfProductsDao() {
    if (_groupsOfProductsDao != null) {
      return _groupsOfProductsDao;
    } else {
      synchronized(this) {
        if(_groupsOfProductsDao == null) {
          _groupsOfProductsDao = new GroupsOfProductsDao_Impl(this);
        }
        return _groupsOfProductsDao;
      }
    }
  }

  @Override
  public ProductUnitsDao productUnitsDao() {
    if (_productUnitsDao != null) {
      return _productUnitsDao;
    } else {
      synchronized(this) {
        if(_productUnitsDao == null) {
          _productUnitsDao = new ProductUnitsDao_Impl(this);
        }
        return _productUnitsDao;
      }
    }
  }

  @Override
  public ReturnReasonsDao returnReasonsDao() {
    if (_returnReasonsDao != null) {
      return _returnReasonsDao;
    } else {
      synchronized(this) {
        if(_returnReasonsDao == null) {
          _returnReasonsDao = new ReturnReasonsDao_Impl(this);
        }
        return _returnReasonsDao;
      }
    }
  }

  @Override
  public SalesDocumentsDao salesDocumentsDao() {
    if (_salesDocumentsDao != null) {
      return _salesDocumentsDao;
    } else {
      synchronized(this) {
        if(_salesDocumentsDao == null) {
          _salesDocumentsDao = new SalesDocumentsDao_Impl(this);
        }
        return _salesDocumentsDao;
      }
    }
  }

  @Override
  public SalesDocumentItemsDao salesDocumentItemsDao() {
    if (_salesDocumentItemsDao != null) {
      return _salesDocumentItemsDao;
    } else {
      synchronized(this) {
        if(_salesDocumentItemsDao == null) {
          _salesDocumentItemsDao = new SalesDocumentItemsDao_Impl(this);
        }
        return _salesDocumentItemsDao;
      }
    }
  }

  @Override
  public DiscountProgramChannelSalesDao discountProgramChannelSalesDao() {
    if (_discountProgramChannelSalesDao != null) {
      return _discountProgramChannelSalesDao;
    } else {
      synchronized(this) {
        if(_discountProgramChannelSalesDao == null) {
          _discountProgramChannelSalesDao = new DiscountProgramChannelSalesDao_Impl(this);
        }
        return _discountProgramChannelSalesDao;
      }
    }
  }

  @Override
  public SalePlanItemTTDao salePlanItemTTDao() {
    if (_salePlanItemTTDao != null) {
      return _salePlanItemTTDao;
    } else {
      synchronized(this) {
        if(_salePlanItemTTDao == null) {
          _salePlanItemTTDao = new SalePlanItemTTDao_Impl(this);
        }
        return _salePlanItemTTDao;
      }
    }
  }

  @Override
  public SmartCameraClassDao smartCameraClassDao() {
    if (_smartCameraClassDao != null) {
      return _smartCameraClassDao;
    } else {
      synchronized(this) {
        if(_smartCameraClassDao == null) {
          _smartCameraClassDao = new SmartCameraClassDao_Impl(this);
        }
        return _smartCameraClassDao;
      }
    }
  }

  @Override
  public SyncServicesDao syncServicesDao() {
    if (_syncServicesDao != null) {
      return _syncServicesDao;
    } else {
      synchronized(this) {
        if(_syncServicesDao == null) {
          _syncServicesDao = new SyncServicesDao_Impl(this);
        }
        return _syncServicesDao;
      }
    }
  }

  /**
   * The accessor name uses a lowercase "fe", while the backing field is _fEMerchRatingDao. Callers
   * and the superclass rely on the method name; the field name is local to this class.
   */
  @Override
  public FEMerchRatingDao feMerchRatingDao() {
    if (_fEMerchRatingDao != null) {
      return _fEMerchRatingDao;
    } else {
      synchronized(this) {
        if(_fEMerchRatingDao == null) {
          _fEMerchRatingDao = new FEMerchRatingDao_Impl(this);
        }
        return _fEMerchRatingDao;
      }
    }
  }

  @Override
  public FinanceInfoDao financeInfoDao() {
    if (_financeInfoDao != null) {
      return _financeInfoDao;
    } else {
      synchronized(this) {
        if(_financeInfoDao == null) {
          _financeInfoDao = new FinanceInfoDao_Impl(this);
        }
        return _financeInfoDao;
      }
    }
  }

  @Override
  public SupportContactsDao supportContactsDao() {
    if (_supportContactsDao != null) {
      return _supportContactsDao;
    } else {
      synchronized(this) {
        if(_supportContactsDao == null) {
          _supportContactsDao = new SupportContactsDao_Impl(this);
        }
        return _supportContactsDao;
      }
    }
  }

  @Override
  public PromoActionDao promoActionDao() {
    if (_promoActionDao != null) {
      return _promoActionDao;
    } else {
      synchronized(this) {
        if(_promoActionDao == null) {
          _promoActionDao = new PromoActionDao_Impl(this);
        }
        return _promoActionDao;
      }
    }
  }

  /**
   * The promo-group accessors below are named after their rows (promoGroupBenefitItems,
   * promoGroups and so on) rather than their DAO types. Each one still returns a single cached
   * DAO, not a collection.
   */
  @Override
  public PromoGroupBenefitItemDao promoGroupBenefitItems() {
    if (_promoGroupBenefitItemDao != null) {
      return _promoGroupBenefitItemDao;
    } else {
      synchronized(this) {
        if(_promoGroupBenefitItemDao == null) {
          _promoGroupBenefitItemDao = new PromoGroupBenefitItemDao_Impl(this);
        }
        return _promoGroupBenefitItemDao;
      }
    }
  }

  @Override
  public PromoGroupBenefitDao promoGroupBenefits() {
    if (_promoGroupBenefitDao != null) {
      return _promoGroupBenefitDao;
    } else {
      synchronized(this) {
        if(_promoGroupBenefitDao == null) {
          _promoGroupBenefitDao = new PromoGroupBenefitDao_Impl(this);
        }
        return _promoGroupBenefitDao;
      }
    }
  }

  @Override
  public PromoGroupConditionItemDao promoGroupConditionItems() {
    if (_promoGroupConditionItemDao != null) {
      return _promoGroupConditionItemDao;
    } else {
      synchronized(this) {
        if(_promoGroupConditionItemDao == null) {
          _promoGroupConditionItemDao = new PromoGroupConditionItemDao_Impl(this);
        }
        return _promoGroupConditionItemDao;
      }
    }
  }

  @Override
  public PromoGroupConditionDao promoGroupConditions() {
    if (_promoGroupConditionDao != null) {
      return _promoGroupConditionDao;
    } else {
      synchronized(this) {
        if(_promoGroupConditionDao == null) {
          _promoGroupConditionDao = new PromoGroupConditionDao_Impl(this);
        }
        return _promoGroupConditionDao;
      }
    }
  }

  @Override
  public PromoGroupDao promoGroups() {
    if (_promoGroupDao != null) {
      return _promoGroupDao;
    } else {
      synchronized(this) {
        if(_promoGroupDao == null) {
          _promoGroupDao = new PromoGroupDao_Impl(this);
        }
        return _promoGroupDao;
      }
    }
  }

  @Override
  public TempOrderPromoDao tempOrderPromoDao() {
    if (_tempOrderPromoDao != null) {
      return _tempOrderPromoDao;
    } else {
      synchronized(this) {
        if(_tempOrderPromoDao == null) {
          _tempOrderPromoDao = new TempOrderPromoDao_Impl(this);
        }
        return _tempOrderPromoDao;
      }
    }
  }

  @Override
  public PromoSalePointDao promoSalePoints() {
    if (_promoSalePointDao != null) {
      return _promoSalePointDao;
    } else {
      synchronized(this) {
        if(_promoSalePointDao == null) {
          _promoSalePointDao = new PromoSalePointDao_Impl(this);
        }
        return _promoSalePointDao;
      }
    }
  }

  @Override
  public EmployeesTimesheetDao employeesTimesheetDao() {
    if (_employeesTimesheetDao != null) {
      return _employeesTimesheetDao;
    } else {
      synchronized(this) {
        if(_employeesTimesheetDao == null) {
          _employeesTimesheetDao = new EmployeesTimesheetDao_Impl(this);
        }
        return _employeesTimesheetDao;
      }
    }
  }

  @Override
  public DocOrderPromoDao docOrderPromoDao() {
    if (_docOrderPromoDao != null) {
      return _docOrderPromoDao;
    } else {
      synchronized(this) {
        if(_docOrderPromoDao == null) {
          _docOrderPromoDao = new DocOrderPromoDao_Impl(this);
        }
        return _docOrderPromoDao;
      }
    }
  }

  @Override
  public PointsOfSaleTempInfoDao pointsOfSaleTempInfoDao() {
    if (_pointsOfSaleTempInfoDao != null) {
      return _pointsOfSaleTempInfoDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleTempInfoDao == null) {
          _pointsOfSaleTempInfoDao = new PointsOfSaleTempInfoDao_Impl(this);
        }
        return _pointsOfSaleTempInfoDao;
      }
    }
  }

  @Override
  public PointsOfSaleUpdatedInfoDao pointsOfSaleUpdatedInfoDao() {
    if (_pointsOfSaleUpdatedInfoDao != null) {
      return _pointsOfSaleUpdatedInfoDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleUpdatedInfoDao == null) {
          _pointsOfSaleUpdatedInfoDao = new PointsOfSaleUpdatedInfoDao_Impl(this);
        }
        return _pointsOfSaleUpdatedInfoDao;
      }
    }
  }

  @Override
  public QuestAnswersDao questAnswersDao() {
    if (_questAnswersDao != null) {
      return _questAnswersDao;
    } else {
      synchronized(this) {
        if(_questAnswersDao == null) {
          _questAnswersDao = new QuestAnswersDao_Impl(this);
        }
        return _questAnswersDao;
      }
    }
  }

  @Override
  public TerritorialFeaturesDao territorialFeaturesDao() {
    if (_territorialFeaturesDao != null) {
      return _territorialFeaturesDao;
    } else {
      synchronized(this) {
        if(_territorialFeaturesDao == null) {
          _territorialFeaturesDao = new TerritorialFeaturesDao_Impl(this);
        }
        return _territorialFeaturesDao;
      }
    }
  }

  @Override
  public ProductGroupsConditionsDao productGroupsConditionsDao() {
    if (_productGroupsConditionsDao != null) {
      return _productGroupsConditionsDao;
    } else {
      synchronized(this) {
        if(_productGroupsConditionsDao == null) {
          _productGroupsConditionsDao = new ProductGroupsConditionsDao_Impl(this);
        }
        return _productGroupsConditionsDao;
      }
    }
  }

  @Override
  public ProductGroupsConditionsFactsDao productGroupsConditionsFactsDao() {
    if (_productGroupsConditionsFactsDao != null) {
      return _productGroupsConditionsFactsDao;
    } else {
      synchronized(this) {
        if(_productGroupsConditionsFactsDao == null) {
          _productGroupsConditionsFactsDao = new ProductGroupsConditionsFactsDao_Impl(this);
        }
        return _productGroupsConditionsFactsDao;
      }
    }
  }

  /**
   * A new DAO needs its own volatile field and an accessor of this same shape. Leaving out
   * volatile or the inner null check breaks the one-instance-per-database rule the other accessors
   * keep.
   */
  @Override
  public PromoBudgetsDao promoBudgetsDao() {
    if (_promoBudgetsDao != null) {
      return _promoBudgetsDao;
    } else {
      synchronized(this) {
        if(_promoBudgetsDao == null) {
          _promoBudgetsDao = new PromoBudgetsDao_Impl(this);
        }
        return _promoBudgetsDao;
      }
    }
  }
}
