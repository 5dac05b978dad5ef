package com.bririvik.vedioclean;

import com.welsalia.frame.base.BaseApplication;
import com.welsalia.frame.rxbase.utils.LogUtil;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The older screens' application: the device number and free count they share, and the works
 * database (xUtils) that FileBeanHelper writes to.
 */
public class App extends BaseApplication {
    private static final String DB_NAME = "lv_works.db";

    private String deviceNum;
    private int apiNum;
    private int position;

    public static App getInstance() {
        return (App) BaseApplication.getInstance();
    }

    /**
     * Runs once the user has accepted the agreement (SplashActivity): opens the works database.
     */
    public void initInfo() {
        getDbManager();
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getApiNum() {
        return apiNum;
    }

    public void setApiNum(int apiNum) {
        this.apiNum = apiNum;
    }

    /**
     * The works tab to show after a save (1 a download, 3 an MD5 copy).
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The works database; null when it cannot be opened. xUtils keeps one manager per database
     * until it is closed, and opens it again after.
     */
    public DbManager getDbManager() {
        try {
            return x.getDb(new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(1));
        } catch (DbException e) {
            LogUtil.e("App", "works database: " + e.getMessage());
            return null;
        }
    }
}
