// Stand-in for GsonFactory (com.hjq.gson.factory): written from this app's calls; not the library's code.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * Told when the Gson of {@link GsonFactory} meets a JSON value of the wrong kind and skips it
 * (the field then keeps its default).
 */
public interface ParseExceptionCallback {
    /** A value of type {@code typeToken} (field {@code fieldName}) was given a {@code jsonToken}. */
    void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);

    /** An item of the list {@code fieldName} (of type {@code typeToken}) was given a {@code jsonToken}. */
    void onParseListItemException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);

    /** The entry {@code mapItemName} of the map {@code fieldName} was given a {@code jsonToken}. */
    void onParseMapItemException(TypeToken<?> typeToken, String fieldName, String mapItemName, JsonToken jsonToken);
}
