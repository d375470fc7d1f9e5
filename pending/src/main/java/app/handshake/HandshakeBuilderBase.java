package app.handshake;

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.crypto.tink.shaded.protobuf.H_2;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.k_2;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import loader.FileModelLoader;
import loader.MultiLoaderFactory;

import org.java_websocket.handshake.HandshakeBuilder;

import util.TextUtil;

/**
 * One field serves several shapes: a header map, a recycle pool, or a file opener, chosen by
 * constructor; each method casts it to the shape it needs.
 */
public abstract class HandshakeBuilderBase implements HandshakeBuilder, ModelLoaderFactory {
    public final Object storage;

    public HandshakeBuilderBase(Object storage) {
        this.storage = storage;
    }

    /**
     * Kind 1 builds a pool capped at 20 entries; any other kind builds a header map whose keys
     * ignore case.
     */
    public HandshakeBuilderBase(int kind) {
        switch (kind) {
            case 1:
                // Triggers TextUtil's static initialisation; the value itself is not used.
                char[] chars = TextUtil.CHAR_TABLE;
                this.storage = new ArrayDeque(20);
                return;
            default:
                this.storage = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                return;
        }
    }

    @Override
    public boolean hasFieldValue(String name) {
        return ((TreeMap) storage).containsKey(name);
    }

    @Override
    public String getFieldValue(String name) {
        // Absent headers read as an empty string, so use hasFieldValue to tell missing from empty.
        String value = (String) ((TreeMap) storage).get(name);
        return value == null ? "" : value;
    }

    public abstract MessageLite convert(MessageLite message);

    @Override
    public ModelLoader build(MultiLoaderFactory multiFactory) {
        // Valid only when storage was passed in as a FileLoader.FileOpener; otherwise the cast
        // throws.
        return new FileModelLoader((FileLoader.FileOpener) storage, 2);
    }

    public Map getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Once the pool holds 20 items, further objects are dropped rather than queued.
     */
    public void recycle(Poolable poolable) {
        ArrayDeque pool = (ArrayDeque) storage;
        if (pool.size() < 20) {
            pool.offer(poolable);
        }
    }

    public abstract MessageLite parse(k_2 bytes) throws H_2;

    public void put(String name, String value) {
        ((TreeMap) storage).put(name, value);
    }

    public abstract void validate(MessageLite message) throws GeneralSecurityException;
}
