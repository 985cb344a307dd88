package renbevio.app.com.renbevio.main.clean.data.local.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramLinksDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramOrderAmountsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramPaymentDelayDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributeValuesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.DocumentAttributesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswerFilesDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductGroupsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemConditionsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDetailsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoActionDao_Impl;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the concrete database. It hands out one lazily created DAO per type and declares no
 * auto-migrations. All thirty DAO accessors follow the same double-checked pattern, so a new DAO
 * needs a volatile field and an accessor of the same shape.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenbevioRoomDataBase_Impl extends RenbevioRoomDataBase {
  // Every DAO field is volatile so that the unlocked null check in its accessor sees either null
  // or a fully constructed instance. Without volatile, a thread could see a non-null reference
  // before the constructor's writes are visible. Each field starts null and is written at most
  // once, inside the lock.
  private volatile ContactsDao _contactsDao;

  private volatile DiscountItemsDao _discountItemsDao;

  private volatile DiscountProgramClientsDao _discountProgramClientsDao;

  private volatile DiscountProgramDao _discountProgramDao;

  private volatile DiscountProgramLinksDao _discountProgramLinksDao;

  private volatile DiscountProgramOrderAmountsDao _discountProgramOrderAmountsDao;

  private volatile DiscountProgramPaymentDelayDao _discountProgramPaymentDelayDao;

  private volatile DiscountProgramResultsTempDao _discountProgramResultsTempDao;

  private volatile DiscountProgramTTDao _discountProgramTTDao;

  private volatile DocumentAttributeValuesDao _documentAttributeValuesDao;

  private volatile DocumentAttributesDao _documentAttributesDao;

  private volatile LastAnswerFilesDao _lastAnswerFilesDao;

  private volatile LastAnswersDao _lastAnswersDao;

  private volatile OrderHeaderDao _orderHeaderDao;

  private volatile OrderItemsDao _orderItemsDao;

  private volatile OrderPaymentFormDao _orderPaymentFormDao;

  private volatile PointsOfSaleDao _pointsOfSaleDao;

  private volatile PointsOfSaleFacetDao _pointsOfSaleFacetDao;

  private volatile PointsOfSalePhotoDao _pointsOfSalePhotoDao;

  private volatile PriceItemsDao _priceItemsDao;

  private volatile ProductGroupsDao _productGroupsDao;

  private volatile ProductsDao _productsDao;

  private volatile QuestItemConditionsDao _questItemConditionsDao;

  private volatile QuestItemsDao _questItemsDao;

  private volatile RemnantDocumentsDao _remnantDocumentsDao;

  private volatile RemnantDocumentsDetailsDao _remnantDocumentsDetailsDao;

  private volatile SettingsDao _settingsDao;

  private volatile TempOrderItemsDao _tempOrderItemsDao;

  private volatile TradePromoActionDao _tradePromoActionDao;

  private volatile TwinsDao _twinsDao;

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new, empty set is built on each call, so callers never share one mutable set. Empty means
    // no auto-migration spec classes are required. A builder given extra spec instances therefore
    // has nothing here that needs them.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // The spec map is ignored because no auto-migrations exist. The result is the same empty list
  // for any input, including an empty map.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list means schema upgrades cannot come from auto-migrations. Any version change
    // must be covered by migrations or behaviour configured elsewhere on the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first call creates the order header DAO and later calls return that same instance. The
  // same holds for every accessor below.
  @Override
  public OrderHeaderDao orderHeaderDao() {
    // This is the fast path. Once the DAO exists, callers return it without taking the lock, so
    // repeated calls after the first never contend.
    if (_orderHeaderDao != null) {
      return _orderHeaderDao;
    } else {
      // The lock is the database object itself. It is the same monitor for every accessor in this
      // class, so the first call to two different DAOs on two threads is serialised, and so is any
      // other code that synchronises on this instance.
      synchronized(this) {
        // The null check is repeated inside the lock because another thread may have created the
        // DAO between the unlocked check and acquiring the monitor. Without it, two instances
        // could be built and one caller would keep a different object.
        if(_orderHeaderDao == null) {
          // The DAO is bound to this database instance. Each database object has its own DAOs, and
          // they are not shared across databases.
          _orderHeaderDao = new OrderHeaderDao_Impl(this);
        }
        // Returning inside the synchronized block reads the field while still holding the lock.
        // The caller therefore gets the instance this or an earlier thread stored, never null.
        return _orderHeaderDao;
      }
    }
  }

  @Override
  public OrderItemsDao orderItemsDao() {
    if (_orderItemsDao != null) {
      return _orderItemsDao;
    } else {
      synchronized(this) {
        if(_orderItemsDao == null) {
          _orderItemsDao = new OrderItemsDao_Impl(this);
        }
        return _orderItemsDao;
      }
    }
  }

  @Override
  public ProductGroupsDao productGroupsDao() {
    if (_productGroupsDao != null) {
      return _productGroupsDao;
    } else {
      synchronized(this) {
        if(_productGroupsDao == null) {
          _productGroupsDao = new ProductGroupsDao_Impl(this);
        }
        return _productGroupsDao;
      }
    }
  }

  @Override
  public RemnantDocumentsDao remnantDocumentsDao() {
    if (_remnantDocumentsDao != null) {
      return _remnantDocumentsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDao == null) {
          _remnantDocumentsDao = new RemnantDocumentsDao_Impl(this);
        }
        return _remnantDocumentsDao;
      }
    }
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  // The first call creates the price items DAO, and later calls return that same object.
  @Override
  public PriceItemsDao priceItemsDao() {
    if (_priceItemsDao != null) {
      return _priceItemsDao;
    } else {
      synchronized(this) {
        if(_priceItemsDao == null) {
          _priceItemsDao = new PriceItemsDao_Impl(this);
        }
        return _priceItemsDao;
      }
    }
  }

  @Override
  public PointsOfSaleDao pointsOfSaleDao() {
    if (_pointsOfSaleDao != null) {
      return _pointsOfSaleDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleDao == null) {
          _pointsOfSaleDao = new PointsOfSaleDao_Impl(this);
        }
        return _pointsOfSaleDao;
      }
    }
  }

  @Override
  public PointsOfSaleFacetDao pointsOfSaleFacetDao() {
    if (_pointsOfSaleFacetDao != null) {
      return _pointsOfSaleFacetDao;
    } else {
      synchronized(this) {
        if(_pointsOfSaleFacetDao == null) {
          _pointsOfSaleFacetDao = new PointsOfSaleFacetDao_Impl(this);
        }
        return _pointsOfSaleFacetDao;
      }
    }
  }

  @Override
  public PointsOfSalePhotoDao pointsOfSalePhotoDao() {
    if (_pointsOfSalePhotoDao != null) {
      return _pointsOfSalePhotoDao;
    } else {
      synchronized(this) {
        if(_pointsOfSalePhotoDao == null) {
          _pointsOfSalePhotoDao = new PointsOfSalePhotoDao_Impl(this);
        }
        return _pointsOfSalePhotoDao;
      }
    }
  }

  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }

  @Override
  public RemnantDocumentsDetailsDao remnantDocumentsDetailsDao() {
    if (_remnantDocumentsDetailsDao != null) {
      return _remnantDocumentsDetailsDao;
    } else {
      synchronized(this) {
        if(_remnantDocumentsDetailsDao == null) {
          _remnantDocumentsDetailsDao = new RemnantDocumentsDetailsDao_Impl(this);
        }
        return _remnantDocumentsDetailsDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public OrderPaymentFormDao orderPaymentFormDao() {
    if (_orderPaymentFormDao != null) {
      return _orderPaymentFormDao;
    } else {
      synchronized(this) {
        if(_orderPaymentFormDao == null) {
          _orderPaymentFormDao = new OrderPaymentFormDao_Impl(this);
        }
        return _orderPaymentFormDao;
      }
    }
  }

  @Override
  public DiscountProgramDao discountProgramDao() {
    if (_discountProgramDao != null) {
      return _discountProgramDao;
    } else {
      synchronized(this) {
        if(_discountProgramDao == null) {
          _discountProgramDao = new DiscountProgramDao_Impl(this);
        }
        return _discountProgramDao;
      }
    }
  }

  @Override
  public DiscountProgramLinksDao discountProgramLinksDao() {
    if (_discountProgramLinksDao != null) {
      return _discountProgramLinksDao;
    } else {
      synchronized(this) {
        if(_discountProgramLinksDao == null) {
          _discountProgramLinksDao = new DiscountProgramLinksDao_Impl(this);
        }
        return _discountProgramLinksDao;
      }
    }
  }

  @Override
  public DiscountProgramOrderAmountsDao discountProgramOrderAmountsDao() {
    if (_discountProgramOrderAmountsDao != null) {
      return _discountProgramOrderAmountsDao;
    } else {
      synchronized(this) {
        if(_discountProgramOrderAmountsDao == null) {
          _discountProgramOrderAmountsDao = new DiscountProgramOrderAmountsDao_Impl(this);
        }
        return _discountProgramOrderAmountsDao;
      }
    }
  }

  @Override
  public DiscountProgramPaymentDelayDao discountProgramPaymentDelayDao() {
    if (_discountProgramPaymentDelayDao != null) {
      return _discountProgramPaymentDelayDao;
    } else {
      synchronized(this) {
        if(_discountProgramPaymentDelayDao == null) {
          _discountProgramPaymentDelayDao = new DiscountProgramPaymentDelayDao_Impl(this);
        }
        return _discountProgramPaymentDelayDao;
      }
    }
  }

  @Override
  public TradePromoActionDao tradePromoActionDao() {
    if (_tradePromoActionDao != null) {
      return _tradePromoActionDao;
    } else {
      synchronized(this) {
        if(_tradePromoActionDao == null) {
          _tradePromoActionDao = new TradePromoActionDao_Impl(this);
        }
        return _tradePromoActionDao;
      }
    }
  }

  // The temporary order items DAO follows the same rule: it is created once per database instance,
  // on first request.
  @Override
  public TempOrderItemsDao tempOrderItemsDao() {
    if (_tempOrderItemsDao != null) {
      return _tempOrderItemsDao;
    } else {
      synchronized(this) {
        if(_tempOrderItemsDao == null) {
          _tempOrderItemsDao = new TempOrderItemsDao_Impl(this);
        }
        return _tempOrderItemsDao;
      }
    }
  }

  // The accessor name differs from the field and type name. The field holds the
  // DiscountProgramResultsTempDao, and callers must use this method name as it stands.
  @Override
  public DiscountProgramResultsTempDao tempDiscountProgramResultsTempDao() {
    if (_discountProgramResultsTempDao != null) {
      return _discountProgramResultsTempDao;
    } else {
      synchronized(this) {
        if(_discountProgramResultsTempDao == null) {
          _discountProgramResultsTempDao = new DiscountProgramResultsTempDao_Impl(this);
        }
        return _discountProgramResultsTempDao;
      }
    }
  }

  // The discount items DAO is created lazily under the shared database lock and then reused.
  @Override
  public DiscountItemsDao discountItemsDao() {
    if (_discountItemsDao != null) {
      return _discountItemsDao;
    } else {
      synchronized(this) {
        if(_discountItemsDao == null) {
          _discountItemsDao = new DiscountItemsDao_Impl(this);
        }
        return _discountItemsDao;
      }
    }
  }

  @Override
  public DiscountProgramClientsDao discountProgramClientsDao() {
    if (_discountProgramClientsDao != null) {
      return _discountProgramClientsDao;
    } else {
      synchronized(this) {
        if(_discountProgramClientsDao == null) {
          _discountProgramClientsDao = new DiscountProgramClientsDao_Impl(this);
        }
        return _discountProgramClientsDao;
      }
    }
  }

  @Override
  public DiscountProgramTTDao discountProgramTTDao() {
    if (_discountProgramTTDao != null) {
      return _discountProgramTTDao;
    } else {
      synchronized(this) {
        if(_discountProgramTTDao == null) {
          _discountProgramTTDao = new DiscountProgramTTDao_Impl(this);
        }
        return _discountProgramTTDao;
      }
    }
  }

  // The twins DAO is created on first use, and concurrent first calls still receive a single
  // instance.
  @Override
  public TwinsDao twinsDao() {
    if (_twinsDao != null) {
      return _twinsDao;
    } else {
      synchronized(this) {
        if(_twinsDao == null) {
          _twinsDao = new TwinsDao_Impl(this);
        }
        return _twinsDao;
      }
    }
  }

  @Override
  public QuestItemsDao questItemsDao() {
    if (_questItemsDao != null) {
      return _questItemsDao;
    } else {
      synchronized(this) {
        if(_questItemsDao == null) {
          _questItemsDao = new QuestItemsDao_Impl(this);
        }
        return _questItemsDao;
      }
    }
  }

  @Override
  public QuestItemConditionsDao questItemConditionsDao() {
    if (_questItemConditionsDao != null) {
      return _questItemConditionsDao;
    } else {
      synchronized(this) {
        if(_questItemConditionsDao == null) {
          _questItemConditionsDao = new QuestItemConditionsDao_Impl(this);
        }
        return _questItemConditionsDao;
      }
    }
  }

  @Override
  public LastAnswersDao lastAnswersDao() {
    if (_lastAnswersDao != null) {
      return _lastAnswersDao;
    } else {
      synchronized(this) {
        if(_lastAnswersDao == null) {
          _lastAnswersDao = new LastAnswersDao_Impl(this);
        }
        return _lastAnswersDao;
      }
    }
  }

  @Override
  public LastAnswerFilesDao lastAnswerFilesDao() {
    if (_lastAnswerFilesDao != null) {
      return _lastAnswerFilesDao;
    } else {
      synchronized(this) {
        if(_lastAnswerFilesDao == null) {
          _lastAnswerFilesDao = new LastAnswerFilesDao_Impl(this);
        }
        return _lastAnswerFilesDao;
      }
    }
  }

  // The document attributes DAO is kept apart from the attribute values DAO below. Each has its
  // own field and is created independently.
  @Override
  public DocumentAttributesDao documentAttributesDao() {
    if (_documentAttributesDao != null) {
      return _documentAttributesDao;
    } else {
      synchronized(this) {
        if(_documentAttributesDao == null) {
          _documentAttributesDao = new DocumentAttributesDao_Impl(this);
        }
        return _documentAttributesDao;
      }
    }
  }

  // The document attribute values DAO is the last accessor. Creating it takes the same monitor as
  // all the others.
  @Override
  public DocumentAttributeValuesDao documentAttributeValuesDao() {
    if (_documentAttributeValuesDao != null) {
      return _documentAttributeValuesDao;
    } else {
      synchronized(this) {
        if(_documentAttributeValuesDao == null) {
          _documentAttributeValuesDao = new DocumentAttributeValuesDao_Impl(this);
        }
        return _documentAttributeValuesDao;
      }
    }
  }
}
