/*
 * Coroutine body that reads the heading and paragraph font paths saved in the font_cache_prefs
 * preferences. It turns each path that still points to an existing file into a Typeface and puts
 * it into the manager's typefaces map under the same key. Errors are logged rather than thrown, so
 * the coroutine always completes with Unit after throwOnFailure.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class LoadFontsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontManager manager;

    public LoadFontsCoroutine(FontManager fontManager, Continuation continuation) {
        super(2, continuation);
        this.manager = fontManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadFontsCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadFontsCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FontManager fontManager = this.manager;
        ResultKt.throwOnFailure(result);
        try {
            Context context = fontManager.context;
            // The preferences are opened in MODE_PRIVATE, and the same keys, heading_font and
            // paragraph_font, serve both as preference keys and as map keys.
            SharedPreferences sharedPreferences = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE);
            String headingPath = sharedPreferences.getString("heading_font", null);
            Map fontCache = fontManager.typefaces;
            // A missing or stale heading path is skipped without a log, unlike the paragraph
            // branch below.
            if (headingPath != null && new File(headingPath).exists()) {
                // createFromFile can throw on an unreadable font; the catch below then also skips
                // the paragraph font, because both share one try.
                Typeface headingFont = Typeface.createFromFile(headingPath);
                // put replaces any Typeface already cached under this key, so rerunning reloads
                // from disk.
                fontCache.put("heading_font", headingFont);
                AppUtils.INSTANCE.logError("[DynamicFontManager] \u2705 Heading font loaded into memory: " + headingFont);
            }
            String paragraphPath = sharedPreferences.getString("paragraph_font", null);
            if (paragraphPath != null && new File(paragraphPath).exists()) {
                Typeface paragraphFont = Typeface.createFromFile(paragraphPath);
                fontCache.put("paragraph_font", paragraphFont);
                AppUtils.INSTANCE.logError("[DynamicFontManager] \u2705 Paragraph font loaded into memory: " + paragraphFont);
            } else {
                AppUtils.INSTANCE.logError("[DynamicFontManager] \u274c Paragraph font not loaded into memory");
            }
        } catch (Exception e) {
            AppUtils.INSTANCE.logError("[DynamicFontManager] \u274c Error loading fonts into memory: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
