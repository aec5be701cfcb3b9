// Stands in for retrofit2.BuiltInConverters under the shrunk name i.a_2.
package i;

import f.h0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The built-in converters for the shrunk ResponseBody f.h0: a body declared as h0 is read into
 * memory (so it can be read after the call completes) and handed over as is. Retrofit puts its
 * own built-in converters for the real ResponseBody in front of every list.
 */
public final class a_2 extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != h0.class) {
            return null;
        }
        return new Converter<ResponseBody, h0>() {
            @Override
            public h0 convert(ResponseBody value) throws IOException {
                try {
                    // Always buffered, even under @Streaming, where Retrofit's built-in converter
                    // hands the body on unread.
                    return new h0(ResponseBody.create(value.contentType(), value.bytes()));
                } finally {
                    value.close();
                }
            }
        };
    }
}
