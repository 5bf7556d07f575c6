package com.solrolor.hopeartsschool.data.from;

import com.solrolor.hopeartsschool.data.safe.SafeParamsFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Turns a params object into the signed form body: keys[packey], keys[token_key], keys[token_val],
 * keys[data_sign], ... and data[field] for each field of the params (see SafeParamsFactory).
 */
final class SafeFormRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final String mSafeCode;

    SafeFormRequestBodyConverter(String safeCode) {
        mSafeCode = safeCode;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, String> map = SafeParamsFactory.getParamsMap(value, mSafeCode);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getValue() != null) {
                builder.add(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }
}
