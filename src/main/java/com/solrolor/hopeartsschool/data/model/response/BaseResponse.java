package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

/**
 * Fields every answer of the server carries. status is false when the server refused the call;
 * code then says why, code_msg and code_user_msg are texts for the user, code_dev_msg the one for
 * us. Each answer adds its own result.
 */
public class BaseResponse extends SModel {
    public boolean status;
    public String code;
    public String code_msg;
    public String code_user_msg;
    public String code_dev_msg;

    public boolean isStatus() {
        return status;
    }
}
