/*
 * Suspension state for FontManager.loadFont: it keeps the key, the resumed result and the label,
 * and on resume it calls loadFont again with this continuation.
 */
package app.core2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FontLoadContinuation extends ContinuationImpl {
    /**
     * Holds the key local across a suspension of loadFont.
     */
    public String key;
    public Object result;
    public final FontManager fontManager;
    public int label;

    public FontLoadContinuation(FontManager fontManager, ContinuationImpl continuation) {
        super(continuation);
        this.fontManager = fontManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before resuming loadFont.
        this.label |= Integer.MIN_VALUE;
        // On this resumed path the three leading arguments are null; loadFont is given only this
        // continuation.
        return this.fontManager.loadFont(null, null, null, this);
    }
}
