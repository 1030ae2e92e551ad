/*
 * Stand-in for LitePal (org.litepal.android:core), which no registry here serves. One SQLite table per
 * entity class and a column per field, over Android's own SQLiteOpenHelper; tables are made on first use.
 * Only the calls the app makes. Safe to call from several threads.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    /**
     * This stub reads no litepal.xml. The database is always litepal.db at version 1, and each
     * table is made on first use, with no upgrade step. LitePal instead takes the database name,
     * version and mapped classes from that file.
     */
    public static synchronized void initialize(Context context) {
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        tables.clear();
    }

    /** The fields stored as columns: the class's own, not static. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the entity's table made if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + type.getSimpleName()
                    + " (id integer primary key autoincrement");
            for (Field field : columns(type)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " text" : " integer");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static synchronized <T> T findFirst(Class<T> type) {
        List<T> rows = new Query().find(type, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static synchronized void saveAll(Collection<? extends LitePalSupport> entities) {
        for (LitePalSupport entity : entities) {
            // Each save here inserts a new row and sets no id on the entity, so saving an entity
            // twice stores it twice. LitePal updates an entity that was already saved.
            entity.save();
        }
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** Sets the values on the rows that match the condition; returns how many changed. */
    public static synchronized int updateAll(Class<?> type, ContentValues values, String... conditions) {
        // With no conditions, conditions[0] throws ArrayIndexOutOfBoundsException in this stub.
        // LitePal updates every row of the table in that case.
        return database(type).update(type.getSimpleName(), values, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** A query: a where clause followed by its values. */
    public static class Query {

        private final String[] conditions;

        Query(String... conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> type) {
            return find(type, null);
        }

        <T> List<T> find(Class<T> type, String limit) {
            synchronized (LitePal.class) {
                List<T> rows = new ArrayList<>();
                String where = conditions.length > 0 ? conditions[0] : null;
                String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
                try (Cursor cursor = database(type).query(type.getSimpleName(), null, where, args, null, null, "id", limit)) {
                    while (cursor.moveToNext()) {
                        T row = type.getDeclaredConstructor().newInstance();
                        for (Field field : columns(type)) {
                            int index = cursor.getColumnIndexOrThrow(field.getName());
                            if (field.getType() == String.class) {
                                field.set(row, cursor.getString(index));
                            } else if (field.getType() == boolean.class) {
                                field.set(row, cursor.getInt(index) != 0);
                            } else if (field.getType() == int.class) {
                                field.set(row, cursor.getInt(index));
                            } else {
                                field.set(row, cursor.getLong(index));
                            }
                        }
                        rows.add(row);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return rows;
            }
        }
    }
}
