/*
 * Stand-in for AndroidX sqlite-framework's statement wrapper under the shrunk name: binds
 * 1-based arguments onto a platform SQLiteStatement.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import app.assetpack.SqlProgram;

public final class SqlStatement implements SqlProgram {
    private final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }
}
