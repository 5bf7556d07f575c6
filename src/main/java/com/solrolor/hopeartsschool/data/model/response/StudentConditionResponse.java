package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.entity.MarkerPojo;

import java.io.Serializable;
import java.util.List;

/**
 * The options of the my-students filter: courses (goods), states and the birthday ranges
 * (timecode groups of two choices each).
 */
public class StudentConditionResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public List<MarkerPojo> goods;
        public List<MarkerPojo> statusX;
        public List<TimecodeBean> timecode;

        public static class TimecodeBean implements Serializable {
            public String name;
            public List<ItemBean> item;

            public static class ItemBean implements Serializable {
                public String id;
                public String name;
                public boolean select;
            }
        }
    }
}
