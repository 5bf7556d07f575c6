package com.solrolor.hopeartsschool.data;

import android.content.Context;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's environments (server domain, keys of the signed requests). The release one is served
 * unless the library's debug-mode screen holds another choice.
 */
public class AppEnvironmentFactory {

    private static BaseAppModel releaseModel;

    /**
     * Registers the environments for AppDebugModeActivity.
     */
    public static void init(Context context) {
        releaseModel = model(context, "正式", R.string.app_domain);
        List<BaseAppModel> models = new ArrayList<>();
        models.add(releaseModel);
        models.add(model(context, "测试", R.string.app_domain_test));
        AppDebugModeActivity.register(models);
    }

    private static BaseAppModel model(Context context, String name, int domainRes) {
        String domain = context.getString(domainRes);
        BaseAppModel model = new BaseAppModel();
        model.setName(name);
        model.setEname("hopeartsschool");
        model.setDomain(domain);
        model.setWebDomain(domain);
        model.setPacKey("hopeartsschool");
        model.setDataType("json");
        model.setSafeCode(SysConfiger.PRODUCT_SAFE_CODE);
        model.setPushKey("hopeartsschool");
        return model;
    }

    /**
     * The environment chosen on the debug-mode screen, else the release one.
     */
    public static BaseAppModel getAppModel() {
        BaseAppModel now = AppDebugModeActivity.getNowStatus();
        if (now != null) {
            return now;
        }
        if (releaseModel == null) {
            init(SApplication.getAppContext());
        }
        return releaseModel;
    }
}
