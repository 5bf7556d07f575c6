/*
 * Caches one configured Retrofit per base URL so repeated callers share the same instance.
 * getInstence builds the entry under a class lock the first time a URL is requested and returns
 * the cached one afterwards. The converter factory argument therefore only takes effect on that
 * first call. Each Retrofit uses UOkHttp's shared OkHttp client and the RxJava2 call adapter. Its
 * converters are tried in this order: scalars, then form, then Gson.
 */
package com.solrolor.www.lib.tools;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.net.parser.form.FormConverterFactory;
import com.solrolor.www.lib.tools.okhttp.UOkHttp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description :retrofit的包装类
 */
public class HRetrofit {
    private static volatile Map<String, HRetrofit> hRetrofitMap = new ConcurrentHashMap<>();
    public Retrofit retrofit = null;

    private HRetrofit(String baseUrl, Converter.Factory aFormConverterFactory) {
        // A null factory falls back to FormConverterFactory.create().
        Converter.Factory formConverterFactory = (aFormConverterFactory == null) ? FormConverterFactory.create() : aFormConverterFactory;
        // Retrofit asks converter factories in the order they were added, so the scalar and form
        // converters get a chance before Gson.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(formConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(HJson.getGson()))
                .client(UOkHttp.getInstance().okHttpClient)
                .build();
    }

    public static HRetrofit getInstence(String baseUrl, Converter.Factory formConverterFactory) {
        if (baseUrl == null) {
            // Only a null baseUrl is rejected here, with a localized message.
            throw new NullPointerException("baseUrl " + SApplication.getAppContext().getString(R.string.libIsNotEmpty));
        }
        if (!hRetrofitMap.containsKey(baseUrl)) {
            synchronized (HRetrofit.class) {
                // Checked again inside the lock so that two threads racing on the same URL build
                // only one instance.
                if (!hRetrofitMap.containsKey(baseUrl)) {
                    hRetrofitMap.put(baseUrl, new HRetrofit(baseUrl, formConverterFactory));
                }
            }
        }
        return hRetrofitMap.get(baseUrl);
    }
}
