/*
 * Builds a greenDAO session that owns one DAO, for WaterBean. The constructor copies the shared
 * WaterBeanDao config, gives the copy its own identity scope of the requested type, then registers
 * the DAO under WaterBean so the generic session methods send that entity to it.
 */
package com.elriren.a1986.gen;

import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig waterBeanDaoConfig;

    private final WaterBeanDao waterBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope private to this session, so the config in the map stays
        // untouched for other sessions.
        waterBeanDaoConfig = daoConfigMap.get(WaterBeanDao.class).clone();
        waterBeanDaoConfig.initIdentityScope(type);
        waterBeanDao = new WaterBeanDao(waterBeanDaoConfig, this);
        registerDao(WaterBean.class, waterBeanDao);
    }

    /**
     * Drops the cached WaterBean objects, so later loads read fresh rows from the database.
     */
    public void clearIdentityScope() {
        waterBeanDaoConfig.clearIdentityScope();
    }

    public WaterBeanDao getWaterBeanDao() {
        return waterBeanDao;
    }

}
