package ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation for a suspended AllAppsPagingSource.load call; source, count and index carry the
 * state kept across a suspension point.
 */
public final class CountedLoadContinuation extends ContinuationImpl {
    public AllAppsPagingSource source;
    public Integer count;
    public int index;
    public Object result;
    public int flags;
    public final AllAppsPagingSource owner;

    /**
     * Wraps the caller's continuation, which is resumed once load finishes.
     */
    public CountedLoadContinuation(AllAppsPagingSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so load continues from the saved state instead of
        // restarting.
        flags |= 0x80000000;

        // Re-enters load with this same object, so load finds the state saved in its fields.
        return owner.load(null, this);
    }
}
