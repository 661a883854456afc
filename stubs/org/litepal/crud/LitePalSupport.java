/*
 * Stand-in for LitePal's LitePalSupport (not served by any registry): a model that saves itself
 * to, updates and deletes itself from the table that the LitePal stand-in keeps for its class.
 */
package org.litepal.crud;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {

    private transient long baseObjId;

    public void assignBaseObjId(long id) {
        this.baseObjId = id;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        String table = LitePal.tableName(getClass());
        if (isSaved()) {
            return LitePal.getDatabase().update(table, LitePal.toValues(this), "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = LitePal.getDatabase().insert(table, null, LitePal.toValues(this));
        return baseObjId > 0;
    }

    /** Updates the row this model was saved to, or saves it as a new one. */
    public boolean saveOrUpdate() {
        return save();
    }

    /** Saves now; the result reaches the listener on the main thread. */
    public SaveExecutor saveAsync() {
        return new SaveExecutor(save());
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = LitePal.getDatabase().delete(LitePal.tableName(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
