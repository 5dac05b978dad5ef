/*
 * Wraps the app-wide xUtils DbManager for FileBean records: it inserts a record, queries a page of
 * one type newest first, drops the table and closes the manager. Database errors are printed and
 * swallowed, so callers get no exception and an empty list on a failed query. The exception is
 * delTable, which passes DbException up.
 */
package com.bririvik.vedioclean.db;

import com.bririvik.vedioclean.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class FileBeanHelper {
    
    public void insertFileBean(FileBean bean){
        try {
            // A failure is only logged, so the caller cannot tell whether the row was saved.
            App.getInstance().getDbManager().saveBindingId(bean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询
     *
     * @param type 类型
     * @param pageStart 页数（从1开始）
     * @param pageSize 每页条数
     * @return 按时间倒序的结果，出错时为空列表
     */
    public List<FileBean> findFileList(int type,int pageStart,int pageSize) {
        try {
            // Sorts by time in descending order. The offset is pageSize*(pageStart-1), so with a
            // size of 20, page 1 starts at row 0 and page 3 at row 40. A pageStart of 0 would give
            // a negative offset.
            return App.getInstance().getDbManager().selector(FileBean.class)
                    .expr("type=" + type)
                    .orderBy("time", true)
                    .limit(pageSize)
                    .offset(pageSize * (pageStart - 1))
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * 删除表
     *
     * @throws DbException
     */
    private void delTable() throws DbException {
        // Skips the drop when the app has no DbManager.
        if (App.getInstance().getDbManager() != null) {
            App.getInstance().getDbManager().dropTable(FileBean.class);
        }
    }

    public void close() {
        try {
            // Does nothing if the app has no DbManager. An IOException from close is only printed.
            if (App.getInstance().getDbManager() != null) {
                App.getInstance().getDbManager().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
