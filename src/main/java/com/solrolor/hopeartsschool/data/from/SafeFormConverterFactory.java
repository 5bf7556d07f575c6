/*
 * Retrofit converter factory that handles request bodies whose declared type is SysParams or a
 * subclass of it, giving each one a SafeFormRequestBodyConverter built with the safe code this
 * factory holds.
 */
package com.solrolor.hopeartsschool.data.from;

import com.solrolor.www.lib.data.model.SysParams;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class SafeFormConverterFactory extends Converter.Factory {

    /**
     * Passed unchanged to every converter this factory creates.
     */
    String mSafeCode;

    public static SafeFormConverterFactory create(String safeCode) {
        return new SafeFormConverterFactory(safeCode);
    }

    public SafeFormConverterFactory(String safeCode) {
        mSafeCode = safeCode;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines the type, so Retrofit asks the next
        // registered factory; a parameterized type such as List<SysParams> is not a Class and also
        // falls through.
        SafeFormRequestBodyConverter<?> converter = null;
        if (type instanceof Class<?>
                ) {
            if(SysParams.class.isAssignableFrom((Class<?>) type)) {
                converter = new SafeFormRequestBodyConverter<>(mSafeCode);
            }
        }
        return converter;
    }

}
