package com.solrolor.hopeartsschool.data.model.params;

import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.data.model.SysParams;

/**
 * Base of every request's params. Its fields go into the signed form as data[...] (see
 * SafeFormRequestBodyConverter); the field names are the names the server reads. Each request
 * carries the brand chosen when its params were made.
 */
public class BaseParams extends SysParams {
    public String brand_id;

    public BaseParams() {
        Brand brand = UserInfoManager.getNowBrand();
        brand_id = brand == null ? null : brand.getId();
    }
}
