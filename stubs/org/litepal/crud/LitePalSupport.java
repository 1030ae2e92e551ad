/*
 * Stand-in for LitePal's entity base class (LitePal is not served here): save() inserts the entity's
 * fields as a new row of its class's table.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0")
                        : value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        synchronized (LitePal.class) {
            return LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
        }
    }
}
