/*
 * Coroutine body that clears the stored language table once. Any exception is printed and
 * swallowed, so it does not fail the launching coroutine.
 */
package app.ui.fragments;

import com.obvomex.baselibrary.utils.AMSLanguageUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ClearLanguageCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a fresh instance through create and runs it straight to completion,
        // since the body has no suspension point.
        return ((ClearLanguageCacheCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ClearLanguageCacheCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is not kept; only the continuation is carried into the new instance.
        return new ClearLanguageCacheCoroutine(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the table is touched.
        ResultKt.throwOnFailure(result);
        try {
            AMSLanguageUtils.INSTANCE.clearLanguageTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
