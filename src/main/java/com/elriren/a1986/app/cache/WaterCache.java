/*
 * Keeps watermark style records in a greenDAO SQLite database and answers the app's queries on
 * them. init opens the database, builds the session and caches the WaterBean DAO in static fields.
 * Every static method works through that cached DAO, so init must run before any of them, or they
 * dereference a null DAO. The generic instance methods instead work on whatever DAO with Long keys
 * is passed in. Selection is kept as text flags: chooseBean sets isChoice to "0" and deselection
 * sets it to "1", while isCommon "0" and isTheme "0" are the values the recent and theme queries
 * filter on.
 */
package com.elriren.a1986.app.cache;

import android.database.sqlite.SQLiteDatabase;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.util.LogUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.gen.DaoMaster;
import com.elriren.a1986.gen.DaoSession;
import com.elriren.a1986.gen.WaterBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @描述：水印款式信息缓存
 */
public class WaterCache<T> {

  private static DaoMaster.UpgradeOpenHelper dbHelper;
  private static SQLiteDatabase database;
  private static DaoMaster daoMaster;
  private static DaoSession daoSession;

  private static WaterBeanDao waterBeanDao;

  /**
   * 获得DaoSession
   */
  public static void init() {
    // Opening the writable database here does disk work on whichever thread calls init.
    dbHelper = new DaoMaster.UpgradeOpenHelper(BaseAppliction.getAppContext(), "watermark_cache-db", null);
    database = dbHelper.getWritableDatabase();
    daoMaster = new DaoMaster(database);
    daoSession = daoMaster.newSession();

    waterBeanDao = daoSession.getWaterBeanDao();
  }

  public static DaoSession getDaoSession() {
    return daoSession;
  }

  public static SQLiteDatabase getDatabase() {
    return database;
  }


  /**
   * 按属性模糊查询（like）
   *
   * @param dao 表Dao
   */
  public List<T> queryByProperty(AbstractDao<T, Long> dao, Property property, String key) {
    // key is used as a SQL LIKE pattern exactly as given, so the caller supplies any wildcards,
    // e.g. "%red%" matches every value containing red.
    QueryBuilder<T> queryBuilder = dao.queryBuilder();
    return queryBuilder.where(property.like(key)).build().list();
  }


  public void insertEntity(AbstractDao<T, Long> dao, T entity) {
    dao.insert(entity);
  }


  // 清除表数据
  public void clearTable(AbstractDao<T, Long> dao) {
    dao.deleteAll();
  }

  // 批量删除
  public void deleteEntities(AbstractDao<T, Long> dao, List<T> list) {
    for (T entity : list) {
      dao.delete(entity);
    }

  }


  // 全部查询
  public List<T> loadAll(AbstractDao<T, Long> dao) {
    // An empty table yields null rather than an empty list, so callers must check for null.
    List<T> list = dao.loadAll();
    if (null != list && list.size() > 0) {
      return list;
    } else {
      return null;
    }
  }

  /**
   * Leaves the table holding exactly the given beans; the inserts run together in one transaction.
   */
  public static void replaceAllBeans(List<WaterBean> waterBeans) {
    waterBeanDao.deleteAll();
    waterBeanDao.insertInTx(waterBeans);
  }

  public static List<WaterBean> findByType(String type) {
    QueryBuilder<WaterBean> queryBuilder = waterBeanDao.queryBuilder();

    return queryBuilder.where(WaterBeanDao.Properties.type.eq(type)).build().list();
  }

  /**
   * Returns at most the 8 most recently edited beans with isCommon "0". With 12 matches, the first
   * 8 in descending editTimeStamp order are copied into a new list; with 5, the query's own list
   * is returned.
   */
  public static List<WaterBean> getRecentMine() {
    List<WaterBean> list = waterBeanDao.queryBuilder()
        .where(WaterBeanDao.Properties.isCommon.eq("0"))
        .orderDesc(WaterBeanDao.Properties.editTimeStamp)
        .build().list();
    List<WaterBean> beans;
    if (list.size() > 8) {
      beans = new ArrayList();
      for (int i = 0; i < 8; i++) {
        beans.add(list.get(i));
      }
    } else {
      beans = list;
    }
    return beans;
  }

  /**
   * Same query and the same trim to 8 as getRecentMine.
   */
  public static List<WaterBean> getRecentDefault() {
    List<WaterBean> list = waterBeanDao.queryBuilder()
        .where(WaterBeanDao.Properties.isCommon.eq("0"))
        .orderDesc(WaterBeanDao.Properties.editTimeStamp)
        .build().list();
    List<WaterBean> beans;
    if (list.size() > 8) {
      beans = new ArrayList();
      for (int i = 0; i < 8; i++) {
        beans.add(list.get(i));
      }
    } else {
      beans = list;
    }
    return beans;
  }

  public static void chooseBean(WaterBean waterBean) {
    // Deselection must come first: doing it after setting isChoice would let its query also clear
    // this bean if it is already stored as "0". Run in this order, the bean ends as the chosen one
    // of its type.
    deselectSameType(waterBean);
    waterBean.setIsChoice("0");
    waterBeanDao.update(waterBean);
  }

  public static void deselectSameType(WaterBean waterBean) {
    QueryBuilder<WaterBean> queryBuilder = waterBeanDao.queryBuilder();
    List<WaterBean> waterBeans = queryBuilder
        .where(WaterBeanDao.Properties.type.eq(waterBean.getType()),
            WaterBeanDao.Properties.isChoice.eq("0")).build().list();
    for (WaterBean bean : waterBeans) {
      bean.setIsChoice("1");
      waterBeanDao.update(bean);
    }
  }

  public static void updateBean(WaterBean waterBean) {
    if (waterBean != null) {
      waterBeanDao.update(waterBean);
    }
  }

  public static void insertBean(WaterBean waterBean) {
    if (waterBean != null) {
      waterBeanDao.insert(waterBean);
    }
  }

  public static List<WaterBean> getChosenBeans() {
    return waterBeanDao.queryBuilder().where(WaterBeanDao.Properties.isChoice.eq("0")).build().list();
  }

  public static List<WaterBean> getChosenThemes() {
    return waterBeanDao.queryBuilder().where(WaterBeanDao.Properties.isChoice.eq("0"),
        WaterBeanDao.Properties.isTheme.eq("0")).build().list();
  }

  public static void resetThemes() {
    // Clears the choice flag on every chosen theme and writes them all back in one transaction.
    List<WaterBean> list = getChosenThemes();
    for (WaterBean bean : list) {
      bean.setIsChoice("1");
    }
    waterBeanDao.updateInTx(list);
  }

  public static WaterBeanDao getWaterBeanDao() {
    return waterBeanDao;
  }

  public static List<WaterBean> getBeansByCategory(String category) {
    List<WaterBean> beans;
    // category must be non-null. "我的" gives the recent beans. "文字", "贴纸" and "主题" map to the types
    // "横排", "装饰" and "边框", and any other category leaves type empty, so the query matches type "".
    // Results are cut to the first 8 in query order, e.g. "贴纸" with 10 "装饰" beans returns 8.
    if (category.equals("我的")) {
      beans = getRecentMine();
    } else {
      String type = "";
      if (category.equals("文字")) {
        type = "横排";
      } else if (category.equals("贴纸")) {
        type = "装饰";
      } else if (category.equals("主题")) {
        type = "边框";
      }
      QueryBuilder<WaterBean> queryBuilder = waterBeanDao.queryBuilder()
          .where(WaterBeanDao.Properties.type.eq(type));
      if (category.equals("主题")) {
        // The frames share the type 边框 with the themes; the tab takes the themes only.
        queryBuilder.where(WaterBeanDao.Properties.isTheme.eq("0"));
      }
      List<WaterBean> list = queryBuilder.build().list();
      if (list.size() > 8) {
        beans = new ArrayList();
        for (int i = 0; i < 8; i++) {
          beans.add(list.get(i));
        }
      } else {
        beans = list;
      }
    }
    return beans;
  }

  public static void resetToDefault() {
    // Unselects every chosen bean, then chooses only the first "横排" bean whose text is "今日最佳". If
    // there is none, nothing stays chosen.
    List<WaterBean> beans = waterBeanDao.queryBuilder().where(WaterBeanDao.Properties.isChoice.eq("0"))
        .build().list();
    LogUtils.e("Test666", "list=" + beans.size());
    for (WaterBean bean : beans) {
      bean.setIsChoice("1");
      waterBeanDao.update(bean);
    }

    beans = waterBeanDao.queryBuilder().where(WaterBeanDao.Properties.type.eq("横排"),
        WaterBeanDao.Properties.text.eq("今日最佳")).build().list();
    LogUtils.e("Test666", "beans=" + beans.size());
    if (beans.size() > 0) {
      WaterBean bean = beans.get(0);
      bean.setIsChoice("0");
      waterBeanDao.update(bean);
    }
  }

  public static void deleteBean(WaterBean bean) {
    waterBeanDao.delete(bean);
  }


  public static void addBean(WaterBean bean) {
    waterBeanDao.insert(bean);
  }

  public static List<WaterBean> queryByCategoryAndType(String category, String type) {
    // The notEq on type and on isCommon exclude custom beans and beans flagged as recent.
    return waterBeanDao.queryBuilder()
        .where(WaterBeanDao.Properties.type.eq(type),
            WaterBeanDao.Properties.type.notEq("自定义"),
            WaterBeanDao.Properties.isCommon.notEq("0"))
        .build().list();
  }

  /**
   * Same filter and order as getRecentMine, without the limit of 8.
   */
  public static List<WaterBean> getRecentDefaultAll() {
    return waterBeanDao.queryBuilder()
        .where(WaterBeanDao.Properties.isCommon.eq("0"))
        .orderDesc(WaterBeanDao.Properties.editTimeStamp)
        .build().list();
  }


}
