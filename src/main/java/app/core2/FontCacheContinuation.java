/*
 * Suspension state for FontManager.cacheFonts: it keeps the file and manager locals, the resumed
 * result and the label between suspensions, and it re-enters cacheFonts with itself as the
 * continuation.
 */
package app.core2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FontCacheContinuation extends ContinuationImpl {
    public File file;
    public FontManager manager;
    public final FontManager outer;
    public Object result;
    public int label;

    public FontCacheContinuation(FontManager fontManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = fontManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored so that cacheFonts can read it back when re-entered.
        this.result = result;
        // Sets the sign bit of the label before resuming cacheFonts.
        this.label |= Integer.MIN_VALUE;
        return this.outer.cacheFonts(this);
    }
}
