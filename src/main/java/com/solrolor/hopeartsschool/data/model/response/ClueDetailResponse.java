package com.solrolor.hopeartsschool.data.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One clue (a prospective student): the student, the parents to call, the choices made for it and
 * its follow-up status steps.
 */
public class ClueDetailResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public DataBean data;

        public static class DataBean implements Serializable {
            public String id;
            public String student_name;
            public String avatar;
            public String birthday;
            public String address;
            public ItemBean sex;
            public ItemBean school;
            public ItemBean grade;
            public ItemBean classX;
            public ItemBean channel;
            public ItemBean province;
            public ItemBean city;
            public ItemBean district;
            public ItemBean community;
            public List<ParentBean> parent;
            public List<StatusBean> statusX;

            /**
             * A choice of the clue: its id and the name shown.
             */
            public static class ItemBean implements Serializable {
                public String id;
                public String name;
            }

            public static class ParentBean implements Serializable {
                public String id;
                public String name;
                public String phone;
                public String relation;
                public String relation_id;
                /**
                 * "1" for the default contact, "2" for the others.
                 */
                public String is_main;
            }

            public static class StatusBean implements Serializable {
                public String title;
                public String content;
                public String created;
                public String statusX;
            }
        }
    }
}
