/*
 * Retrofit asks each factory for a request-body converter per parameter type, and this one answers
 * only for SysParams classes. Its converter turns the object into a map with ObjectToMap, flattens
 * it with MapToFormMap, and adds each pair to an OkHttp form body, which url-encodes them.
 */
package com.solrolor.www.lib.tools.net.parser.form;

import com.solrolor.www.lib.data.model.SysParams;
import com.solrolor.www.lib.tools.net.MapToFormMap;
import com.solrolor.www.lib.tools.net.ObjectToMap;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The lib's default body converter: a SysParams body is sent as a url-encoded form of its fields
 * (nested values named as MapToFormMap does). Other types are left to the next factory.
 */
public class FormConverterFactory extends Converter.Factory {

    public static FormConverterFactory create() {
        return new FormConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only a raw Class is matched; a parameterized Type falls through even when its raw type
        // is a SysParams.
        if (type instanceof Class<?> && SysParams.class.isAssignableFrom((Class<?>) type)) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) throws IOException {
                    FormBody.Builder builder = new FormBody.Builder();
                    try {
                        for (Map.Entry<String, String> e : MapToFormMap.httpBuildQueryMap(ObjectToMap.dataToMap(value)).entrySet()) {
                            builder.add(e.getKey(), e.getValue());
                        }
                    } catch (IllegalAccessException e) {
                        // Wrapped as IOException because convert may only throw that, and Retrofit
                        // then fails the call with it.
                        throw new IOException(e);
                    }
                    return builder.build();
                }
            };
        }
        // Null makes Retrofit try the next registered factory.
        return null;
    }
}
