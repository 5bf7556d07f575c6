package com.solrolor.hopeartsschool.data.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The channels a clue can come from; a sub-channel names its parent in pid; each is shown by its name.
 */
public class GetChannelResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String id;
            public String name;
            public String pid;

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
