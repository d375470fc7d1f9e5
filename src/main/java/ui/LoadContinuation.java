package ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation for a suspended AllAppsPagingSource.load call; its fields hold the state kept between
 * resumptions.
 */
public final class LoadContinuation extends ContinuationImpl {
    public AllAppsPagingSource target;
    public int index;
    public Object result;
    public int flags;
    public final AllAppsPagingSource owner;

    public LoadContinuation(AllAppsPagingSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so that load, on re-entry, treats this call as a resumption rather
        // than a fresh start.
        flags |= 0x80000000;

        return owner.load(null, this);
    }
}
