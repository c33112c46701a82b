// Stand-in for GsonFactory (com.hjq.gson.factory): written from this app's calls; not the library's code.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/**
 * A shared Gson that tolerates server JSON of the wrong kind instead of failing the whole parse:
 * a value whose JSON kind does not fit the Java type (an object where a list is declared, a
 * string where an object is, "" or "abc" for a number, an object for a string, ...) is skipped
 * and read as null (the field keeps its default), and the {@link ParseExceptionCallback} is told.
 * Which callback method is called depends on where the value sat: a list item, a map entry, or
 * anything else (object).
 */
public final class GsonFactory {
    private static volatile Gson sGson;
    private static volatile ParseExceptionCallback sCallback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder()
                            .registerTypeAdapterFactory(new LenientFactory())
                            .serializeSpecialFloatingPointValues()
                            .create();
                }
            }
        }
        return sGson;
    }

    public static void setParseExceptionCallback(ParseExceptionCallback callback) {
        sCallback = callback;
    }

    public static ParseExceptionCallback getParseExceptionCallback() {
        return sCallback;
    }

    private static final class LenientFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            if (JsonElement.class.isAssignableFrom(raw) || raw == Object.class) return null;
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new LenientAdapter<>(delegate, type, kindOf(raw));
        }
    }

    private static final ThreadLocal<java.util.ArrayDeque<String>> MAP_PATHS =
            ThreadLocal.withInitial(java.util.ArrayDeque::new);

    private static final ThreadLocal<String> LAST_MAP_KEY = new ThreadLocal<>();

    private enum Kind { ARRAY, OBJECT, STRING, NUMBER, BOOLEAN, OTHER }

    private static Kind kindOf(Class<?> raw) {
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) return Kind.ARRAY;
        if (raw == String.class || raw == CharSequence.class || raw == Character.class || raw == char.class) return Kind.STRING;
        if (raw == Boolean.class || raw == boolean.class) return Kind.BOOLEAN;
        if (Number.class.isAssignableFrom(raw) || (raw.isPrimitive() && raw != void.class)) return Kind.NUMBER;
        if (raw.isEnum() || raw.isAnnotationPresent(com.google.gson.annotations.JsonAdapter.class)) return Kind.OTHER;
        if (Map.class.isAssignableFrom(raw)) return Kind.OBJECT;
        String name = raw.getName();
        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.")) return Kind.OTHER;
        return Kind.OBJECT;
    }

    private static final class LenientAdapter<T> extends TypeAdapter<T> {
        private final TypeAdapter<T> delegate;
        private final TypeToken<T> type;
        private final Kind kind;
        private final boolean isMap;

        LenientAdapter(TypeAdapter<T> delegate, TypeToken<T> type, Kind kind) {
            this.delegate = delegate;
            this.type = type;
            this.kind = kind;
            this.isMap = Map.class.isAssignableFrom(type.getRawType());
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            delegate.write(out, value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) return delegate.read(in);
            boolean fits;
            switch (kind) {
                case ARRAY:
                    fits = token == JsonToken.BEGIN_ARRAY;
                    break;
                case OBJECT:
                    fits = token == JsonToken.BEGIN_OBJECT;
                    break;
                case STRING:
                    fits = token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN;
                    break;
                case BOOLEAN:
                    fits = token == JsonToken.BOOLEAN || token == JsonToken.STRING || token == JsonToken.NUMBER;
                    break;
                case NUMBER:
                    fits = token == JsonToken.NUMBER || token == JsonToken.STRING;
                    break;
                default:
                    return delegate.read(in);
            }
            if (!fits) {
                String path = in.getPath();
                in.skipValue();
                report(path, token);
                return null;
            }
            if (kind == Kind.NUMBER && token == JsonToken.STRING) {
                // Gson parses numbers given as strings itself, but fails on "" or "abc".
                String path = in.getPath();
                String text = in.nextString();
                try {
                    return delegate.fromJsonTree(new com.google.gson.JsonPrimitive(text));
                } catch (JsonSyntaxException | NumberFormatException | IllegalStateException e) {
                    report(path, token);
                    return null;
                }
            }
            if (kind == Kind.BOOLEAN && token == JsonToken.NUMBER) {
                // 1/0 as true/false
                return delegate.fromJsonTree(new com.google.gson.JsonPrimitive(in.nextDouble() != 0));
            }
            if (kind == Kind.STRING && !MAP_PATHS.get().isEmpty()) {
                // Map keys are read through this adapter too; keep the last one, so that a bad
                // value can be reported with its key (the reader's path has no map keys).
                boolean keyOrValue = in.getPath().equals(MAP_PATHS.get().peek() + ".");
                T value = delegate.read(in);
                if (keyOrValue && value != null) LAST_MAP_KEY.set(value.toString());
                return value;
            }
            if (isMap) {
                // remember the map's path so a bad entry is reported as a map item
                java.util.ArrayDeque<String> maps = MAP_PATHS.get();
                maps.push(in.getPath());
                try {
                    return delegate.read(in);
                } finally {
                    maps.pop();
                }
            }
            return delegate.read(in);
        }

        private void report(String path, JsonToken token) {
            ParseExceptionCallback cb = sCallback;
            if (cb == null || path == null) return;
            if (path.endsWith("]")) {
                // $.data.list[3] -> an item of the list "list"
                int open = path.lastIndexOf('[');
                cb.onParseListItemException(type, lastName(path.substring(0, open)), token);
                return;
            }
            int dot = path.lastIndexOf('.');
            String parent = dot >= 0 ? path.substring(0, dot) : "";
            String name = path.substring(dot + 1);
            java.util.ArrayDeque<String> maps = MAP_PATHS.get();
            if (!maps.isEmpty() && parent.equals(maps.peek())) {
                // $.data.map.key -> the entry "key" of the map "map"
                cb.onParseMapItemException(type, lastName(parent), name.isEmpty() ? LAST_MAP_KEY.get() : name, token);
            } else {
                cb.onParseObjectException(type, name, token);
            }
        }

        private static String lastName(String path) {
            int dot = path.lastIndexOf('.');
            return dot >= 0 ? path.substring(dot + 1) : path;
        }
    }
}
