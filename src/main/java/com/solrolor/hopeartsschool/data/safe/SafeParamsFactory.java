/*
 * Builds signed request parameters from either an object or a map. getParamsMap turns the object
 * into a map, passes it through UParamSafe.sort, writes it as JSON with HJson.toDisHtmlJson, and
 * signs that JSON plus either the given dataSign or the app model's safe code through
 * SignJobber.sign. It then wraps the result as a "keys" map and a "data" map and flattens the
 * whole thing with MapToFormMap.httpBuildQueryMap into a String-to-String map.
 * getMultipartParamsMap follows the same steps but turns File values into file parts and sends the
 * flattened pairs as form fields. No state is kept between calls; app and token values are read
 * again on every call.
 */
package com.solrolor.hopeartsschool.data.safe;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.SSystem;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.console.UJsonConsole;
import com.solrolor.www.lib.tools.file.FileUtil;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.MapToFormMap;
import com.solrolor.www.lib.tools.net.ObjectToMap;
import com.solrolor.www.lib.tools.safe.UParamSafe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SafeParamsFactory {

    public static Map getParamsMap(Object object, String dataSign) {
        Map<String, Object> params;
        try {
            params = ObjectToMap.dataToMap(object);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // If reflection fails, the object makes a JSON round-trip through HJson instead, so it
            // still ends up as a map.
            params = HJson.toMaps(HJson.toJson(object), Object.class);
        }

        Map<String, Object> maps = UParamSafe.sort(params);
        ULog.o(maps);

        // The signature covers this exact JSON string, so the same maps instance must be the one
        // sent under "data". Changing maps after this line would make data_sign not match.
        String json = HJson.toDisHtmlJson(maps);
        UJsonConsole.printJson(json, "请求：");
        String sign = null;
        // without an explicit sign key the app's safe code is used
        if (dataSign == null) {
            sign = SignJobber.sign(json + AppEnvironmentFactory.getAppModel().getSafeCode());
        } else {
            sign = SignJobber.sign(json + dataSign);
        }
        // security_code always holds the app safe code, even when a caller-supplied dataSign was
        // used for the signature.
        Map<String, Object> keys = key(sign);
        // key() always fills six entries, so "keys" is always present. "data" is added only when
        // Predictor.isNotEmpty accepts the data map, whereas the multipart path always puts both.
        Map<String, Object> result = getRequestParamsMap(keys, maps);
        Map<String, String> map = MapToFormMap.httpBuildQueryMap(result);
        return map;
    }

    static Map<String, Object> key(String sign) {
        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put("packey", AppEnvironmentFactory.getAppModel().getPacKey());
        keyMap.put("data_type", AppEnvironmentFactory.getAppModel().getDataType());
        keyMap.put("token_key", UserInfoManager.getTokenKey());
        keyMap.put("token_val", UserInfoManager.getTokenValue());
        keyMap.put("security_code", AppEnvironmentFactory.getAppModel().getSafeCode());
        keyMap.put("data_sign", sign);

        return keyMap;
    }

    static Map<String, Object> getRequestParamsMap(Map<String, Object> keyMap, Map<String, Object> dataMap) {
        Map<String, Object> map = new HashMap<>();
        if (Predictor.isNotEmpty(keyMap)) {
            map.put("keys", keyMap);
        }
        if (Predictor.isNotEmpty(dataMap)) {
            map.put("data", dataMap);
        }
        return map;
    }

    public static MultipartBody getMultipartParamsMap(Map<String, Object> params, String dataSign) {
        // params is changed in place, so it must be a mutable map. The version entry goes in
        // before signing, so it is part of the signed JSON.
        params.put("version", SSystem.getVersionName(SApplication.getAppContext()));
        Map<String, Object> maps = UParamSafe.sort(params);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        // files become file parts; only their names go into the signed data
        for (Map.Entry<String, Object> e : maps.entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                RequestBody requestBody = RequestBody.create(MediaType.parse(FileUtil.getMimeType(file.getPath())), file);
                builder.addFormDataPart(e.getKey(), file.getName(), requestBody);
                // Swapping the File for its name before the JSON is built means the signature
                // covers file names, not file contents.
                e.setValue(file.getName());
            }

        }
        ULog.o(maps);

        String json = HJson.toDisHtmlJson(maps);
        String sign = null;
        if (dataSign == null) {
            sign = SignJobber.sign(json + AppEnvironmentFactory.getAppModel().getSafeCode());
        } else {
            sign = SignJobber.sign(json + dataSign);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("data", maps);
        map.put("keys", key(sign));
        Map<String, String> m = MapToFormMap.httpBuildQueryMap(map);

        // The flattened keys/data pairs go in as plain text parts, after the file parts added in
        // the loop above.
        for (Map.Entry<String, String> param : m.entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        ULog.o(m);

        builder.setType(MultipartBody.FORM);

        return builder.build();
    }

}
