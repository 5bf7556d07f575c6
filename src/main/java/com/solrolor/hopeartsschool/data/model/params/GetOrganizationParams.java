/*
 * Builds a conditions map for an organization query: the Builder allocates the map, initConditions
 * fills it, and build returns the populated params.
 */
package com.solrolor.hopeartsschool.data.model.params;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.utils.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class GetOrganizationParams extends BaseParams {

    public Map<String, String> conditions;


    public static class Builder {
        GetOrganizationParams params = new GetOrganizationParams();

        public Builder() {
            params.conditions = new HashMap<>();
        }

        public Builder initConditions(String department_id) {
            // An empty or null id leaves the key out; on a second call, an earlier department_id
            // stays in the map.
            if(!TextUtils.isEmpty(department_id)){
                params.conditions.put("department_id", department_id);
            }
            params.conditions.put("merchant_id", UserInfoManager.getMerchantId());
            // Copies whatever the inherited brand_id holds at this moment, so later changes to
            // that field do not reach the map.
            params.conditions.put("brand_id", params.brand_id);
            return this;
        }

        public GetOrganizationParams build() {
            return params;
        }
    }

}
