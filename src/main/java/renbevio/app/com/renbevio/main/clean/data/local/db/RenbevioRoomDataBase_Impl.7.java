package renbevio.app.com.renbevio.main.clean.data.local.db;

import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentDefaultNamesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocWarehouseRemainsItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentAttributesValuesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.EquipmentDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FakeEventsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationAnswerDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestHeaderDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationQuestItemDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.NeuralNetworksDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderBudgetUsageDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsPointOfSalesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleFormatDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointOfSaleRegionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetActivitiesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetUsedDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempBudgetUsageDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitManufacturersDao_Impl;

/**
 * Database implementation. Holds the lazily created, cached data access objects
 * and returns each one on request, creating it on first use under a lock.
 */
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {

    /**
     * Every cached DAO field is volatile because the getters read it without holding the lock.
     * Without volatile, a thread on the fast path could see a non-null reference before the
     * constructor's writes are visible and use a partly built DAO. Each field starts null and is
     * only ever written once, from null to a new instance, so a non-null value stays valid for the
     * life of this database object.
     */
    private volatile PromoBudgetItemsDao _promoBudgetItemsDao;

    private volatile PromoBudgetUsedDao _promoBudgetUsedDao;

    private volatile TempBudgetUsageDao _tempBudgetUsageDao;

    private volatile OrderBudgetUsageDao _orderBudgetUsageDao;

    private volatile PromoBudgetActivitiesDao _promoBudgetActivitiesDao;

    private volatile DiscountCustomTypesDao _discountCustomTypesDao;

    private volatile PointOfSaleRegionDao _pointOfSaleRegionDao;

    private volatile PointOfSaleFormatDao _pointOfSaleFormatDao;

    private volatile AssignmentDefaultNamesDao _assignmentDefaultNamesDao;

    private volatile FakeEventsDao _fakeEventsDao;

    private volatile EquipmentDao _equipmentDao;

    private volatile EquipmentAttributesValuesDao _equipmentAttributesValuesDao;

    private volatile EquipmentAttributesDao _equipmentAttributesDao;

    private volatile PlanogramsDao _planogramsDao;

    private volatile PlanogramsPointOfSalesDao _planogramsPointOfSalesDao;

    private volatile PlanogramsScenesDao _planogramsScenesDao;

    private volatile PointsOfSaleManufacturersDao _pointsOfSaleManufacturersDao;

    private volatile VisitManufacturersDao _visitManufacturersDao;

    private volatile SalerRoutesManufacturersDao _salerRoutesManufacturersDao;

    private volatile NeuralNetworksDao _neuralNetworksDao;

    private volatile AssignmentPostponeCommentsDao _assignmentPostponeCommentsDao;

    private volatile FieldEducationDao _fieldEducationDao;

    private volatile FieldEducationQuestHeaderDao _fieldEducationQuestHeaderDao;

    private volatile FieldEducationVisitDao _fieldEducationVisitDao;

    private volatile FieldEducationAnswerDao _fieldEducationAnswerDao;

    private volatile FieldEducationQuestItemDao _fieldEducationQuestItemDao;

    private volatile FieldEducationVisitedDao _fieldEducationVisitedDao;

    private volatile DocWarehouseRemainsDao _docWarehouseRemainsDao;

    /**
     * A new DAO needs the same pieces as the ones above: a volatile field, an overriding getter,
     * and the two null checks around creation under the lock on this object. Leaving out volatile
     * or the inner check reopens the races described in promoBudgetItemsDao.
     */
    private volatile DocWarehouseRemainsItemDao _docWarehouseRemainsItemDao;

    /**
     * Returns the single PromoBudgetItemsDao for this database and creates it on the first call.
     * Every getter below has this exact shape, so a change to the locking here should be made in
     * all of them.
     */
    @Override
    public PromoBudgetItemsDao promoBudgetItemsDao() {
        // This is the fast path with no lock. Once the field is set it is never cleared, so the
        // read here and the read in the return give the same instance.
        if (_promoBudgetItemsDao != null) {
            return _promoBudgetItemsDao;
        } else {
            // Every getter locks on this same object. First-time creation of different DAOs
            // therefore runs one at a time, and any other code synchronizing on this database
            // waits as well. The lock is reentrant, so a DAO constructor that calls another getter
            // on the same thread does not deadlock.
            synchronized(this) {
                // This second check is required. Two threads can both see null above. Without it,
                // the thread that enters second would build another instance and overwrite the
                // field, leaving callers holding different DAO objects.
                if(_promoBudgetItemsDao == null) {
                    // The DAO is given this database, so it is bound to this instance, and another
                    // database object builds its own set. If the constructor throws, the field
                    // stays null and the next call tries again.
                    _promoBudgetItemsDao = new PromoBudgetItemsDao_Impl(this);
                }
                // Reading the field under the lock returns either the instance this thread just
                // stored or the one another thread stored first. Both this path and the fast path
                // hand out the same object.
                return _promoBudgetItemsDao;
            }
        }
    }

    /**
     * Uses the same lazy, once-only creation as promoBudgetItemsDao, with its own field but the
     * shared lock.
     */
    @Override
    public PromoBudgetUsedDao promoBudgetUsedDao() {
        if (_promoBudgetUsedDao != null) {
            return _promoBudgetUsedDao;
        } else {
            synchronized(this) {
                if(_promoBudgetUsedDao == null) {
                    // Removing this inner check from any single getter lets that one DAO be
                    // created twice when first calls race, even though the others stay correct.
                    _promoBudgetUsedDao = new PromoBudgetUsedDao_Impl(this);
                }
                return _promoBudgetUsedDao;
            }
        }
    }

    @Override
    public TempBudgetUsageDao tempBudgetUsageDao() {
        if (_tempBudgetUsageDao != null) {
            return _tempBudgetUsageDao;
        } else {
            synchronized(this) {
                if(_tempBudgetUsageDao == null) {
                    _tempBudgetUsageDao = new TempBudgetUsageDao_Impl(this);
                }
                return _tempBudgetUsageDao;
            }
        }
    }

    @Override
    public OrderBudgetUsageDao orderBudgetUsageDao() {
        if (_orderBudgetUsageDao != null) {
            return _orderBudgetUsageDao;
        } else {
            synchronized(this) {
                if(_orderBudgetUsageDao == null) {
                    _orderBudgetUsageDao = new OrderBudgetUsageDao_Impl(this);
                }
                return _orderBudgetUsageDao;
            }
        }
    }

    @Override
    public PromoBudgetActivitiesDao promoBudgetActivitiesDao() {
        if (_promoBudgetActivitiesDao != null) {
            return _promoBudgetActivitiesDao;
        } else {
            synchronized(this) {
                if(_promoBudgetActivitiesDao == null) {
                    _promoBudgetActivitiesDao = new PromoBudgetActivitiesDao_Impl(this);
                }
                return _promoBudgetActivitiesDao;
            }
        }
    }

    @Override
    public DiscountCustomTypesDao discountCustomTypeDao() {
        if (_discountCustomTypesDao != null) {
            return _discountCustomTypesDao;
        } else {
            synchronized(this) {
                if(_discountCustomTypesDao == null) {
                    _discountCustomTypesDao = new DiscountCustomTypesDao_Impl(this);
                }
                return _discountCustomTypesDao;
            }
        }
    }

    @Override
    public PointOfSaleRegionDao pointOfSaleRegionDao() {
        if (_pointOfSaleRegionDao != null) {
            return _pointOfSaleRegionDao;
        } else {
            synchronized(this) {
                if(_pointOfSaleRegionDao == null) {
                    _pointOfSaleRegionDao = new PointOfSaleRegionDao_Impl(this);
                }
                return _pointOfSaleRegionDao;
            }
        }
    }

    @Override
    public PointOfSaleFormatDao pointOfSaleFormatDao() {
        if (_pointOfSaleFormatDao != null) {
            return _pointOfSaleFormatDao;
        } else {
            synchronized(this) {
                if(_pointOfSaleFormatDao == null) {
                    _pointOfSaleFormatDao = new PointOfSaleFormatDao_Impl(this);
                }
                return _pointOfSaleFormatDao;
            }
        }
    }

    @Override
    public AssignmentDefaultNamesDao assignmentDefaultNamesDao() {
        if (_assignmentDefaultNamesDao != null) {
            return _assignmentDefaultNamesDao;
        } else {
            synchronized(this) {
                if(_assignmentDefaultNamesDao == null) {
                    _assignmentDefaultNamesDao = new AssignmentDefaultNamesDao_Impl(this);
                }
                return _assignmentDefaultNamesDao;
            }
        }
    }

    @Override
    public FakeEventsDao fakeEventsDao() {
        if (_fakeEventsDao != null) {
            return _fakeEventsDao;
        } else {
            synchronized(this) {
                if(_fakeEventsDao == null) {
                    _fakeEventsDao = new FakeEventsDao_Impl(this);
                }
                return _fakeEventsDao;
            }
        }
    }

    @Override
    public EquipmentDao equipmentDao() {
        if (_equipmentDao != null) {
            return _equipmentDao;
        } else {
            synchronized(this) {
                if(_equipmentDao == null) {
                    _equipmentDao = new EquipmentDao_Impl(this);
                }
                return _equipmentDao;
            }
        }
    }

    @Override
    public EquipmentAttributesValuesDao equipmentAttributesValuesDao() {
        if (_equipmentAttributesValuesDao != null) {
            return _equipmentAttributesValuesDao;
        } else {
            synchronized(this) {
                if(_equipmentAttributesValuesDao == null) {
                    _equipmentAttributesValuesDao = new EquipmentAttributesValuesDao_Impl(this);
                }
                return _equipmentAttributesValuesDao;
            }
        }
    }

    @Override
    public EquipmentAttributesDao equipmentAttributesDao() {
        if (_equipmentAttributesDao != null) {
            return _equipmentAttributesDao;
        } else {
            synchronized(this) {
                if(_equipmentAttributesDao == null) {
                    _equipmentAttributesDao = new EquipmentAttributesDao_Impl(this);
                }
                return _equipmentAttributesDao;
            }
        }
    }

    @Override
    public PlanogramsDao planogramsDao() {
        if (_planogramsDao != null) {
            return _planogramsDao;
        } else {
            synchronized(this) {
                if(_planogramsDao == null) {
                    _planogramsDao = new PlanogramsDao_Impl(this);
                }
                return _planogramsDao;
            }
        }
    }

    @Override
    public PlanogramsPointOfSalesDao planogramsPointOfSalesDao() {
        if (_planogramsPointOfSalesDao != null) {
            return _planogramsPointOfSalesDao;
        } else {
            synchronized(this) {
                if(_planogramsPointOfSalesDao == null) {
                    _planogramsPointOfSalesDao = new PlanogramsPointOfSalesDao_Impl(this);
                }
                return _planogramsPointOfSalesDao;
            }
        }
    }

    @Override
    public PlanogramsScenesDao planogramsScenesDao() {
        if (_planogramsScenesDao != null) {
            return _planogramsScenesDao;
        } else {
            synchronized(this) {
                if(_planogramsScenesDao == null) {
                    _planogramsScenesDao = new PlanogramsScenesDao_Impl(this);
                }
                return _planogramsScenesDao;
            }
        }
    }

    @Override
    public PointsOfSaleManufacturersDao pointsOfSaleManufacturersDao() {
        if (_pointsOfSaleManufacturersDao != null) {
            return _pointsOfSaleManufacturersDao;
        } else {
            synchronized(this) {
                if(_pointsOfSaleManufacturersDao == null) {
                    _pointsOfSaleManufacturersDao = new PointsOfSaleManufacturersDao_Impl(this);
                }
                return _pointsOfSaleManufacturersDao;
            }
        }
    }

    @Override
    public VisitManufacturersDao visitManufacturersDao() {
        if (_visitManufacturersDao != null) {
            return _visitManufacturersDao;
        } else {
            synchronized(this) {
                if(_visitManufacturersDao == null) {
                    _visitManufacturersDao = new VisitManufacturersDao_Impl(this);
                }
                return _visitManufacturersDao;
            }
        }
    }

    @Override
    public SalerRoutesManufacturersDao salerRoutesManufacturersDao() {
        if (_salerRoutesManufacturersDao != null) {
            return _salerRoutesManufacturersDao;
        } else {
            synchronized(this) {
                if(_salerRoutesManufacturersDao == null) {
                    _salerRoutesManufacturersDao = new SalerRoutesManufacturersDao_Impl(this);
                }
                return _salerRoutesManufacturersDao;
            }
        }
    }

    @Override
    public NeuralNetworksDao neuralNetworksDao() {
        if (_neuralNetworksDao != null) {
            return _neuralNetworksDao;
        } else {
            synchronized(this) {
                if(_neuralNetworksDao == null) {
                    _neuralNetworksDao = new NeuralNetworksDao_Impl(this);
                }
                return _neuralNetworksDao;
            }
        }
    }

    @Override
    public AssignmentPostponeCommentsDao assignmentPostponeCommentsDao() {
        if (_assignmentPostponeCommentsDao != null) {
            return _assignmentPostponeCommentsDao;
        } else {
            synchronized(this) {
                if(_assignmentPostponeCommentsDao == null) {
                    _assignmentPostponeCommentsDao = new AssignmentPostponeCommentsDao_Impl(this);
                }
                return _assignmentPostponeCommentsDao;
            }
        }
    }

    @Override
    public FieldEducationDao fieldEducationDao() {
        if (_fieldEducationDao != null) {
            return _fieldEducationDao;
        } else {
            synchronized(this) {
                if(_fieldEducationDao == null) {
                    _fieldEducationDao = new FieldEducationDao_Impl(this);
                }
                return _fieldEducationDao;
            }
        }
    }

    @Override
    public FieldEducationQuestHeaderDao fieldEducationQuestHeaderDao() {
        if (_fieldEducationQuestHeaderDao != null) {
            return _fieldEducationQuestHeaderDao;
        } else {
            synchronized(this) {
                if(_fieldEducationQuestHeaderDao == null) {
                    _fieldEducationQuestHeaderDao = new FieldEducationQuestHeaderDao_Impl(this);
                }
                return _fieldEducationQuestHeaderDao;
            }
        }
    }

    @Override
    public FieldEducationVisitDao fieldEducationVisitDao() {
        if (_fieldEducationVisitDao != null) {
            return _fieldEducationVisitDao;
        } else {
            synchronized(this) {
                if(_fieldEducationVisitDao == null) {
                    _fieldEducationVisitDao = new FieldEducationVisitDao_Impl(this);
                }
                return _fieldEducationVisitDao;
            }
        }
    }

    @Override
    public FieldEducationAnswerDao fieldEducationAnswerDao() {
        if (_fieldEducationAnswerDao != null) {
            return _fieldEducationAnswerDao;
        } else {
            synchronized(this) {
                if(_fieldEducationAnswerDao == null) {
                    _fieldEducationAnswerDao = new FieldEducationAnswerDao_Impl(this);
                }
                return _fieldEducationAnswerDao;
            }
        }
    }

    @Override
    public FieldEducationQuestItemDao fieldEducationQuestItemDao() {
        if (_fieldEducationQuestItemDao != null) {
            return _fieldEducationQuestItemDao;
        } else {
            synchronized(this) {
                if(_fieldEducationQuestItemDao == null) {
                    _fieldEducationQuestItemDao = new FieldEducationQuestItemDao_Impl(this);
                }
                return _fieldEducationQuestItemDao;
            }
        }
    }

    @Override
    public FieldEducationVisitedDao fieldEducationVisitedDao() {
        if (_fieldEducationVisitedDao != null) {
            return _fieldEducationVisitedDao;
        } else {
            synchronized(this) {
                if(_fieldEducationVisitedDao == null) {
                    _fieldEducationVisitedDao = new FieldEducationVisitedDao_Impl(this);
                }
                return _fieldEducationVisitedDao;
            }
        }
    }

    @Override
    public DocWarehouseRemainsDao docWarehouseRemainsDao() {
        if (_docWarehouseRemainsDao != null) {
            return _docWarehouseRemainsDao;
        } else {
            synchronized(this) {
                if(_docWarehouseRemainsDao == null) {
                    _docWarehouseRemainsDao = new DocWarehouseRemainsDao_Impl(this);
                }
                return _docWarehouseRemainsDao;
            }
        }
    }

    @Override
    public DocWarehouseRemainsItemDao docWarehouseRemainsItemDao() {
        if (_docWarehouseRemainsItemDao != null) {
            return _docWarehouseRemainsItemDao;
        } else {
            synchronized(this) {
                if(_docWarehouseRemainsItemDao == null) {
                    _docWarehouseRemainsItemDao = new DocWarehouseRemainsItemDao_Impl(this);
                }
                return _docWarehouseRemainsItemDao;
            }
        }
    }
}
