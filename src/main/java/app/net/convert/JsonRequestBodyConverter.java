/*
 * Serializes a request object with the given Gson adapter into an in-memory buffer as UTF-8 JSON.
 * It returns the bytes as an OkHttp body typed application/json; charset=UTF-8.
 */
package app.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        Buffer buffer = new Buffer();
        // newJsonWriter applies the Gson instance's writer settings. The OutputStreamWriter
        // encodes characters as UTF-8 into the okio buffer.
        JsonWriter jsonWriter = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), UTF_8));
        adapter.write(jsonWriter, t);
        // Closing flushes characters still held in the OutputStreamWriter into the buffer; reading
        // the bytes before this could lose the tail of the JSON.
        jsonWriter.close();
        return RequestBody.Companion.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
