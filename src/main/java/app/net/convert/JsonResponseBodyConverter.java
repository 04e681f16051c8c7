/*
 * Turns a Retrofit response body into T with a Gson adapter. It rejects content left after the
 * first JSON value, then lets the optional ResponseChecker veto the parsed result by returning an
 * exception to throw. The body is closed on every path.
 */
package app.net.convert;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final ResponseChecker checker;
    public final Gson gson;
    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, ResponseChecker responseChecker) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
        this.checker = responseChecker;
    }
    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        Intrinsics.checkNotNullParameter(responseBody, "value");
        // charStream decodes using the charset the body declares, defaulting to UTF-8.
        JsonReader reader = this.gson.newJsonReader(responseBody.charStream());
        try {
            T result = this.adapter.read(reader);
            // A body with content after the first value fails here. For example, {"a":1}{"b":2}
            // parses the first object, then finds another token and throws JsonIOException.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            ResponseChecker checker = this.checker;
            if (checker != null) {
                // The checker returns null to accept the result. A non-null IOException is thrown,
                // so the Retrofit call fails with it even though parsing succeeded.
                IOException e = checker.check(result);
                if (e != null) {
                    throw e;
                }
            }
            return result;
        } finally {
            responseBody.close();
        }
    }
}
