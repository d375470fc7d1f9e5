/*
 * Coroutine body that empties the language table kept by AMSLanguageUtils. It is started the same
 * way as the database-clearing coroutine, but failures are caught, so the body still completes.
 */
package app.core2;

import com.obvomex.baselibrary.utils.AMSLanguageUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ClearLanguageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public ClearLanguageCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The arity is always 2 here, whatever value the original instance was built with.
        return new ClearLanguageCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClearLanguageCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            AMSLanguageUtils.INSTANCE.clearLanguageTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
