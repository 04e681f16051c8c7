/*
 * Retrofit converter factory that builds Gson-backed converters for each request and response
 * type. Request objects become UTF-8 JSON bodies through JsonRequestBodyConverter. Response bodies
 * are parsed by JsonResponseBodyConverter, which then runs the optional ResponseChecker. The Gson
 * instance and checker are fixed at construction and shared by every converter the factory hands
 * out; instances are made through the static Creator.
 */
package app.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 的 Converter 工厂，用来生成 Gson 的 Converter
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;
    /**
     * May be null; responses are then returned without any check.
     */
    public final ResponseChecker checker;

    public static final Creator creator = new Creator(null);

    /**
     * Delegates to the two-argument constructor; the marker argument is ignored.
     */
    public GsonConverterFactory(ResponseChecker checker, Gson gson, DefaultConstructorMarker marker) {
        this(checker, gson);
    }

    public GsonConverterFactory(ResponseChecker checker, Gson gson) {
        // A null gson throws NullPointerException with the message "gson == null"; checker is not
        // checked and may be null.
        Objects.requireNonNull(gson, "gson == null");

        this.gson = gson;
        this.checker = checker;
    }
    public static final class Creator {
        public Creator(){}

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 根据参数创建一个 GsonConverterFactory 的实例
         *
         * @param checker 用来检查网络请求结果是否合法的检查器
         * @param gson 用来将 java 对象序列化或者序列化的 gson 实例
         * @return 返回一个 converter 的工厂
         */
        public final GsonConverterFactory create(ResponseChecker checker, Gson gson) {
            return new GsonConverterFactory(checker, gson, null);
        }

        /**
         * Fills in defaults by bit mask. Bit 1 replaces the checker with null, and bit 2 replaces
         * gson with a new Gson(). For example, mask 3 calls create(null, new Gson()) whatever was
         * passed in, while mask 0 uses both arguments as given. The last parameter is ignored.
         */
        public static /* synthetic */ GsonConverterFactory createDefault(Creator creator, ResponseChecker responseChecker, Gson gson, int mask, Object obj) {
            if ((mask & 1) != 0) {
                responseChecker = null;
            }
            if ((mask & 2) != 0) {
                gson = new Gson();
            }
            return creator.create(responseChecker, gson);
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The adapter is looked up for the exact parameter type on each request, so type adapters
        // registered on the supplied Gson apply.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        MediaType mediaType = JsonRequestBodyConverter.JSON_MEDIA_TYPE;
        Gson gson = this.gson;
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Same adapter lookup as for requests; the factory's checker is handed to every response
        // converter it creates.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        Gson gson = this.gson;
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter");
        return new JsonResponseBodyConverter(gson, adapter, this.checker);
    }

}
