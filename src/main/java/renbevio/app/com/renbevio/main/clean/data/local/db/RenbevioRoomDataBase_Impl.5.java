package renbevio.app.com.renbevio.main.clean.data.local.db;

import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.CatmatchDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ChannelSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeeTTsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EmployeesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastOrderAndVisitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LicensesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PaymentDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsSaleAmountsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsInGroupsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsUrgentDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RecommendedOrdersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ReturnDocumentsDetailsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanSoldItemsTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlanUnitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalePlansDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.StagesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.UrgentActivityDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.WebRolesDao_Impl;

/**
 * Holds one lazily created DAO per accessor for the lifetime of this database object. Every
 * accessor follows the same pattern as productsInGroupsDao(): a lock-free read first, then
 * creation under the monitor of this instance. The fields are never reset here, so once created, a
 * DAO is returned for every later call on the same database object.
 */
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  /**
   * Every DAO field is volatile because the accessors read it outside the lock. Without volatile,
   * a thread on the fast path could see a non-null reference before the DAO's constructor writes
   * are visible and use a half-built object. Any new DAO field must also be volatile.
   */
  private volatile EmployeesDao _employeesDao;

  private volatile VisitsDao _visitsDao;

  private volatile RecommendedOrdersDao _recommendedOrdersDao;

  private volatile EmployeeTTsDao _employeeTTsDao;

  private volatile WarehousesDao _warehousesDao;

  private volatile ProductsInGroupsDao _productsInGroupsDao;

  private volatile WebRolesDao _webRolesDao;

  private volatile QuestAnswerCommentsDao _questAnswerCommentsDao;

  private volatile ChannelSalesDao _channelSalesDao;

  private volatile LicensesDao _licensesDao;

  private volatile TwinPromoActionsDao _twinPromoActionsDao;

  private volatile ProductGroupsSaleAmountsDao _productGroupsSaleAmountsDao;

  private volatile VisitEndReasonsDao _visitEndReasonsDao;

  private volatile AttributesForMKDao _attributesForMKDao;

  private volatile PromoNeedSetsDao _promoNeedSetsDao;

  private volatile StagesDao _stagesDao;

  private volatile SalePlansDao _salePlansDao;

  private volatile TradePromoBenefitsDao _tradePromoBenefitsDao;

  private volatile ReturnDocumentsDao _returnDocumentsDao;

  private volatile ReturnDocumentsDetailsDao _returnDocumentsDetailsDao;

  private volatile PaymentDocumentsDao _paymentDocumentsDao;

  private volatile SalePlanUnitsDao _salePlanUnitsDao;

  private volatile SalePlanItemsDao _salePlanItemsDao;

  private volatile SalePlanSoldItemsDao _salePlanSoldItemsDao;

  private volatile SalePlanSoldItemsTTDao _salePlanSoldItemsTTDao;

  private volatile QuestItemsUrgentDao _questItemsUrgentDao;

  private volatile UrgentActivityDao _urgentActivityDao;

  private volatile AssignmentTypesDao _assignmentTypesDao;

  private volatile PointsAttributesDao _pointsAttributesDao;

  private volatile PointAttributesForUserDao _pointAttributesForUserDao;

  private volatile CatmatchDao _catmatchDao;

  private volatile LastOrderAndVisitsDao _lastOrderAndVisitsDao;

  @Override
  public ProductsInGroupsDao productsInGroupsDao() {
    // Fast path. Once the DAO exists, callers return it without taking the lock, so repeated
    // lookups cost one volatile read.
    if (_productsInGroupsDao != null) {
      return _productsInGroupsDao;
    } else {
      // All accessors lock on this same database object, not on a per-field lock. The first
      // creation of different DAOs is therefore serialized across threads, and any other code that
      // synchronizes on this instance contends with it. The lock is taken only until each DAO
      // exists.
      synchronized(this) {
        // This second check is required. Two threads can both see null at the fast path, and the
        // one that enters second must find the instance the first one stored. Without this check,
        // two DAOs would be built and the first caller's reference would be replaced.
        if(_productsInGroupsDao == null) {
          // Each DAO is built with this database instance. A DAO therefore works only against the
          // database object that created it and is never shared with another instance.
          _productsInGroupsDao = new ProductsInGroupsDao_Impl(this);
        }
        // The field is read again inside the lock, so a caller that lost the race receives the
        // instance created by the winning thread, not a new one.
        return _productsInGroupsDao;
      }
    }
  }

  @Override
  public ProductGroupsSaleAmountsDao productGroupsSaleAmountsDao() {
    if (_productGroupsSaleAmountsDao != null) {
      return _productGroupsSaleAmountsDao;
    } else {
      synchronized(this) {
        if(_productGroupsSaleAmountsDao == null) {
          _productGroupsSaleAmountsDao = new ProductGroupsSaleAmountsDao_Impl(this);
        }
        return _productGroupsSaleAmountsDao;
      }
    }
  }

  /**
   * The accessor name differs from its type and field: promoBenefitsDao() is backed by
   * _tradePromoBenefitsDao and returns a TradePromoBenefitsDao. Any rename must keep the name
   * declared in RenbevioRoomDataBase, because this method overrides it.
   */
  @Override
  public TradePromoBenefitsDao promoBenefitsDao() {
    if (_tradePromoBenefitsDao != null) {
      return _tradePromoBenefitsDao;
    } else {
      synchronized(this) {
        if(_tradePromoBenefitsDao == null) {
          _tradePromoBenefitsDao = new TradePromoBenefitsDao_Impl(this);
        }
        return _tradePromoBenefitsDao;
      }
    }
  }

  @Override
  public PromoNeedSetsDao promoNeedSetsDao() {
    if (_promoNeedSetsDao != null) {
      return _promoNeedSetsDao;
    } else {
      synchronized(this) {
        if(_promoNeedSetsDao == null) {
          _promoNeedSetsDao = new PromoNeedSetsDao_Impl(this);
        }
        return _promoNeedSetsDao;
      }
    }
  }

  @Override
  public TwinPromoActionsDao twinPromoActionsDao() {
    if (_twinPromoActionsDao != null) {
      return _twinPromoActionsDao;
    } else {
      synchronized(this) {
        if(_twinPromoActionsDao == null) {
          _twinPromoActionsDao = new TwinPromoActionsDao_Impl(this);
        }
        return _twinPromoActionsDao;
      }
    }
  }

  @Override
  public AssignmentTypesDao assignmentTypesDao() {
    if (_assignmentTypesDao != null) {
      return _assignmentTypesDao;
    } else {
      synchronized(this) {
        if(_assignmentTypesDao == null) {
          _assignmentTypesDao = new AssignmentTypesDao_Impl(this);
        }
        return _assignmentTypesDao;
      }
    }
  }

  @Override
  public StagesDao stagesDao() {
    if (_stagesDao != null) {
      return _stagesDao;
    } else {
      synchronized(this) {
        if(_stagesDao == null) {
          _stagesDao = new StagesDao_Impl(this);
        }
        return _stagesDao;
      }
    }
  }

  @Override
  public VisitEndReasonsDao visitEndReasonsDao() {
    if (_visitEndReasonsDao != null) {
      return _visitEndReasonsDao;
    } else {
      synchronized(this) {
        if(_visitEndReasonsDao == null) {
          _visitEndReasonsDao = new VisitEndReasonsDao_Impl(this);
        }
        return _visitEndReasonsDao;
      }
    }
  }

  @Override
  public QuestAnswerCommentsDao questAnswerCommentsDao() {
    if (_questAnswerCommentsDao != null) {
      return _questAnswerCommentsDao;
    } else {
      synchronized(this) {
        if(_questAnswerCommentsDao == null) {
          _questAnswerCommentsDao = new QuestAnswerCommentsDao_Impl(this);
        }
        return _questAnswerCommentsDao;
      }
    }
  }

  @Override
  public CatmatchDao catmatchDao() {
    if (_catmatchDao != null) {
      return _catmatchDao;
    } else {
      synchronized(this) {
        if(_catmatchDao == null) {
          _catmatchDao = new CatmatchDao_Impl(this);
        }
        return _catmatchDao;
      }
    }
  }

  @Override
  public WebRolesDao webRolesDao() {
    if (_webRolesDao != null) {
      return _webRolesDao;
    } else {
      synchronized(this) {
        if(_webRolesDao == null) {
          _webRolesDao = new WebRolesDao_Impl(this);
        }
        return _webRolesDao;
      }
    }
  }

  /**
   * Same pattern as above. Concurrent first calls still return one shared VisitsDao_Impl for this
   * database object.
   */
  @Override
  public VisitsDao visitsDao() {
    if (_visitsDao != null) {
      return _visitsDao;
    } else {
      synchronized(this) {
        if(_visitsDao == null) {
          _visitsDao = new VisitsDao_Impl(this);
        }
        return _visitsDao;
      }
    }
  }

  @Override
  public ChannelSalesDao channelSalesDao() {
    if (_channelSalesDao != null) {
      return _channelSalesDao;
    } else {
      synchronized(this) {
        if(_channelSalesDao == null) {
          _channelSalesDao = new ChannelSalesDao_Impl(this);
        }
        return _channelSalesDao;
      }
    }
  }

  /**
   * Same pattern as above. Concurrent first calls still return one shared EmployeesDao_Impl for
   * this database object.
   */
  @Override
  public EmployeesDao employeesDao() {
    if (_employeesDao != null) {
      return _employeesDao;
    } else {
      synchronized(this) {
        if(_employeesDao == null) {
          _employeesDao = new EmployeesDao_Impl(this);
        }
        return _employeesDao;
      }
    }
  }

  /**
   * The sale-plan DAOs (plans, units, items, sold items, sold items TT) each have their own field.
   * Creating one never creates the others, and each is built only on its own first call.
   */
  @Override
  public SalePlansDao salePlansDao() {
    if (_salePlansDao != null) {
      return _salePlansDao;
    } else {
      synchronized(this) {
        if(_salePlansDao == null) {
          _salePlansDao = new SalePlansDao_Impl(this);
        }
        return _salePlansDao;
      }
    }
  }

  @Override
  public SalePlanUnitsDao salePlanUnitsDao() {
    if (_salePlanUnitsDao != null) {
      return _salePlanUnitsDao;
    } else {
      synchronized(this) {
        if(_salePlanUnitsDao == null) {
          _salePlanUnitsDao = new SalePlanUnitsDao_Impl(this);
        }
        return _salePlanUnitsDao;
      }
    }
  }

  @Override
  public SalePlanItemsDao salePlanItemsDao() {
    if (_salePlanItemsDao != null) {
      return _salePlanItemsDao;
    } else {
      synchronized(this) {
        if(_salePlanItemsDao == null) {
          _salePlanItemsDao = new SalePlanItemsDao_Impl(this);
        }
        return _salePlanItemsDao;
      }
    }
  }

  @Override
  public SalePlanSoldItemsDao salePlanSoldItemsDao() {
    if (_salePlanSoldItemsDao != null) {
      return _salePlanSoldItemsDao;
    } else {
      synchronized(this) {
        if(_salePlanSoldItemsDao == null) {
          _salePlanSoldItemsDao = new SalePlanSoldItemsDao_Impl(this);
        }
        return _salePlanSoldItemsDao;
      }
    }
  }

  @Override
  public SalePlanSoldItemsTTDao salePlanSoldItemsTTDao() {
    if (_salePlanSoldItemsTTDao != null) {
      return _salePlanSoldItemsTTDao;
    } else {
      synchronized(this) {
        if(_salePlanSoldItemsTTDao == null) {
          _salePlanSoldItemsTTDao = new SalePlanSoldItemsTTDao_Impl(this);
        }
        return _salePlanSoldItemsTTDao;
      }
    }
  }

  @Override
  public EmployeeTTsDao employeeTTsDao() {
    if (_employeeTTsDao != null) {
      return _employeeTTsDao;
    } else {
      synchronized(this) {
        if(_employeeTTsDao == null) {
          _employeeTTsDao = new EmployeeTTsDao_Impl(this);
        }
        return _employeeTTsDao;
      }
    }
  }

  @Override
  public RecommendedOrdersDao recommendedOrdersDao() {
    if (_recommendedOrdersDao != null) {
      return _recommendedOrdersDao;
    } else {
      synchronized(this) {
        if(_recommendedOrdersDao == null) {
          _recommendedOrdersDao = new RecommendedOrdersDao_Impl(this);
        }
        return _recommendedOrdersDao;
      }
    }
  }

  @Override
  public WarehousesDao warehousesDao() {
    if (_warehousesDao != null) {
      return _warehousesDao;
    } else {
      synchronized(this) {
        if(_warehousesDao == null) {
          _warehousesDao = new WarehousesDao_Impl(this);
        }
        return _warehousesDao;
      }
    }
  }

  @Override
  public AttributesForMKDao attributesForMKDao() {
    if (_attributesForMKDao != null) {
      return _attributesForMKDao;
    } else {
      synchronized(this) {
        if(_attributesForMKDao == null) {
          _attributesForMKDao = new AttributesForMKDao_Impl(this);
        }
        return _attributesForMKDao;
      }
    }
  }

  @Override
  public PointsAttributesDao pointsAttributesDao() {
    if (_pointsAttributesDao != null) {
      return _pointsAttributesDao;
    } else {
      synchronized(this) {
        if(_pointsAttributesDao == null) {
          _pointsAttributesDao = new PointsAttributesDao_Impl(this);
        }
        return _pointsAttributesDao;
      }
    }
  }

  @Override
  public PointAttributesForUserDao pointAttributesForUserDao() {
    if (_pointAttributesForUserDao != null) {
      return _pointAttributesForUserDao;
    } else {
      synchronized(this) {
        if(_pointAttributesForUserDao == null) {
          _pointAttributesForUserDao = new PointAttributesForUserDao_Impl(this);
        }
        return _pointAttributesForUserDao;
      }
    }
  }

  @Override
  public LicensesDao licensesDao() {
    if (_licensesDao != null) {
      return _licensesDao;
    } else {
      synchronized(this) {
        if(_licensesDao == null) {
          _licensesDao = new LicensesDao_Impl(this);
        }
        return _licensesDao;
      }
    }
  }

  @Override
  public LastOrderAndVisitsDao lastOrderAndVisitsDao() {
    if (_lastOrderAndVisitsDao != null) {
      return _lastOrderAndVisitsDao;
    } else {
      synchronized(this) {
        if(_lastOrderAndVisitsDao == null) {
          _lastOrderAndVisitsDao = new LastOrderAndVisitsDao_Impl(this);
        }
        return _lastOrderAndVisitsDao;
      }
    }
  }

  /**
   * Return documents and their details use two separate DAOs with separate fields. Getting one
   * does not create the other.
   */
  @Override
  public ReturnDocumentsDao returnDocumentsDao() {
    if (_returnDocumentsDao != null) {
      return _returnDocumentsDao;
    } else {
      synchronized(this) {
        if(_returnDocumentsDao == null) {
          _returnDocumentsDao = new ReturnDocumentsDao_Impl(this);
        }
        return _returnDocumentsDao;
      }
    }
  }

  @Override
  public ReturnDocumentsDetailsDao returnDocumentsDetailsDao() {
    if (_returnDocumentsDetailsDao != null) {
      return _returnDocumentsDetailsDao;
    } else {
      synchronized(this) {
        if(_returnDocumentsDetailsDao == null) {
          _returnDocumentsDetailsDao = new ReturnDocumentsDetailsDao_Impl(this);
        }
        return _returnDocumentsDetailsDao;
      }
    }
  }

  /**
   * Same pattern as above. The first call creates a PaymentDocumentsDao_Impl bound to this
   * database, and every later call returns that same object.
   */
  @Override
  public PaymentDocumentsDao paymentDocumentsDao() {
    if (_paymentDocumentsDao != null) {
      return _paymentDocumentsDao;
    } else {
      synchronized(this) {
        if(_paymentDocumentsDao == null) {
          _paymentDocumentsDao = new PaymentDocumentsDao_Impl(this);
        }
        return _paymentDocumentsDao;
      }
    }
  }

  @Override
  public QuestItemsUrgentDao questItemsUrgentDao() {
    if (_questItemsUrgentDao != null) {
      return _questItemsUrgentDao;
    } else {
      synchronized(this) {
        if(_questItemsUrgentDao == null) {
          _questItemsUrgentDao = new QuestItemsUrgentDao_Impl(this);
        }
        return _questItemsUrgentDao;
      }
    }
  }

  @Override
  public UrgentActivityDao urgentActivityDao() {
    if (_urgentActivityDao != null) {
      return _urgentActivityDao;
    } else {
      synchronized(this) {
        if(_urgentActivityDao == null) {
          _urgentActivityDao = new UrgentActivityDao_Impl(this);
        }
        return _urgentActivityDao;
      }
    }
  }
}
