/*
 * Packs several unrelated behaviours into one class, chosen by the state field and by which
 * interface method is called: a get() that either judges whether a session status in a Bundle
 * differs from the stored one or loads asset pack states after configuring two extraction service
 * components, a key accessor, a parameter builder step, and a SQL argument binder. What target and
 * arguments hold depends on the constructor used. Each method casts them to the types it needs, so
 * calling a method that doesn't match how the instance was built can fail with ClassCastException.
 */
package app.assetpack;

import status.StatusUtils;

import shared.AssetPackStates;
import shared.ContextProvider;
import shared.ResultHolder;
import shared.SessionInfo;
import shared.SessionManager;
import shared.StdlibBase;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import params.Builder;
import params.ParamValue;

import inject.PackageUtils;
import inject.Supplier;

import database.SqlStatement;

import cache.Store;

import builder.ParamBuilder;

import source.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AssetPackStateTask implements ArgumentBinder, Builder, ResultHolder, Supplier {
    public final Object arguments;
    // Selects which of the merged behaviours this instance carries out.
    public int state;
    public final Object target;

    @Override
    public final Object get() {
        // Only state 3 takes the session branch; every other state, including 0, 1 and 2, falls to
        // the default branch.
        switch (this.state) {
            case 3: {
                SessionManager sessionManager = (SessionManager) this.target;
                Bundle bundle = (Bundle) this.arguments;
                Objects.requireNonNull(sessionManager);
                // A session_id of 0, or an id with no entry in the manager's sessions map, yields
                // TRUE.
                int sessionID = bundle.getInt("session_id");
                if (sessionID != 0) {
                    HashMap sessions = sessionManager.sessions;
                    Integer sessionKey = sessionID;
                    if (sessions.containsKey(sessionKey)) {
                        SessionInfo sessionInfo = (SessionInfo) sessionManager.sessions.get(sessionKey);
                        // A stored session whose status is 6 yields FALSE before the bundle's
                        // status is even read.
                        if (sessionInfo.info.status == 6) {
                            return Boolean.FALSE;
                        }
                        // The bundle key is "status" followed by whatever
                        // SessionManager.extractKey derives from the bundle; the result is TRUE
                        // only when StatusUtils.isSame returns false for the stored and incoming
                        // statuses.
                        int status = bundle.getInt(Intrinsics.stringPlus("status", SessionManager.extractKey(bundle)));
                        return Boolean.valueOf(!StatusUtils.isSame(sessionInfo.info.status, status));
                    }
                }
                return Boolean.TRUE;
            }
            default: {
                // Here target must be a Supplier of AssetPackStates, and arguments must be a
                // Supplier that is also a ContextProvider; the states are fetched before the two
                // service components are configured.
                Object states = ((Supplier) this.target).get();
                Context context = ((ContextProvider) (Supplier) this.arguments).getContext();
                AssetPackStates assetPackStates = (AssetPackStates) states;
                PackageUtils.configureComponent(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                PackageUtils.configureComponent(context.getPackageManager(),
                        new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                // The null check runs after both components are configured, so a null result still
                // configures them before failing.
                StdlibBase.checkNotNull(assetPackStates);
                return assetPackStates;
            }
        }
    }

    @Override
    public final String key() {
        // Only instances whose target is a String, such as those from the key constructors, can
        // answer here.
        return (String) this.target;
    }

    @Override
    public final ParamBuilder build(ParamValue paramValue) {
        // Changes go to the builder returned by copy(). The key is set to the value and also
        // flagged TRUE in that copy's values map; for example, key "size" leaves values mapping
        // "size" to TRUE.
        ParamBuilder copy = ((ParamBuilder) this.arguments).copy();
        String key = (String) this.target;
        copy.set(key, paramValue);
        ((Map) copy.values).put(key, Boolean.TRUE);
        return copy;
    }

    @Override
    public final void bind(SqlProgram program) {
        // A null array binds nothing. Otherwise elements bind in order at 1-based positions,
        // because i is incremented before binding; {null, "a", 5, true} gives bindNull(1),
        // bindString(2, "a"), bindLong(3, 5) and bindLong(4, 1).
        Object[] objArr = (Object[]) this.arguments;
        if (objArr != null) {
            int length = objArr.length;
            int i = 0;
            while (i < length) {
                Object obj = objArr[i];
                i++;
                if (obj == null) {
                    ((SqlStatement) program).bindNull(i);
                } else if (obj instanceof byte[]) {
                    ((SqlStatement) program).bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    ((SqlStatement) program).bindDouble(i, (double) ((Number) obj).floatValue());
                } else if (obj instanceof Double) {
                    ((SqlStatement) program).bindDouble(i, ((Number) obj).doubleValue());
                } else if (obj instanceof Long) {
                    ((SqlStatement) program).bindLong(i, ((Number) obj).longValue());
                } else if (obj instanceof Integer) {
                    ((SqlStatement) program).bindLong(i, (long) ((Number) obj).intValue());
                } else if (obj instanceof Short) {
                    ((SqlStatement) program).bindLong(i, (long) ((Number) obj).shortValue());
                } else if (obj instanceof Byte) {
                    ((SqlStatement) program).bindLong(i, (long) ((Number) obj).byteValue());
                } else if (obj instanceof String) {
                    ((SqlStatement) program).bindString(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    ((SqlStatement) program).bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type stops binding and reports its 1-based position; parameters
                    // before it have already been bound.
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    /**
     * State 1, with a fresh AtomicReference as target and a new Store as arguments.
     */
    public AssetPackStateTask() {
        this.state = 1;
        this.target = new AtomicReference<>();
        this.arguments = new Store<>();
    }

    public AssetPackStateTask(Object obj, Object obj2, int state) {
        this.state = state;
        this.target = obj;
        this.arguments = obj2;
    }

    public AssetPackStateTask(String key) {
        // State 0, with the key as target and no arguments, which is the shape key() expects.
        this(key, null, 0);
    }

    public AssetPackStateTask(ParamBuilder paramBuilder, String key) {
        // State 2 puts the builder and key in the slots that build() reads.
        this.state = 2;
        this.arguments = paramBuilder;
        this.target = key;
    }
}
