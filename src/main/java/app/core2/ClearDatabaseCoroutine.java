/*
 * Coroutine body that clears all tables of the AppDatabase instance obtained for the stored
 * context. invoke builds a fresh copy through create, so each run starts from new state, and then
 * runs invokeSuspend with Unit; the scope argument is not kept.
 */
package app.core2;

import android.content.Context;

import com.eldero.base.AppDatabase;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ClearDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ClearDatabaseCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearDatabaseCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearDatabaseCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result holds a failure, it is rethrown here, before the database is
        // touched.
        ResultKt.throwOnFailure(result);
        // Nothing is caught here, so an exception from getInstance or clearAllTables reaches
        // whoever runs this coroutine.
        AppDatabase.Companion.getInstance(this.context).clearAllTables();
        return Unit.INSTANCE;
    }
}
