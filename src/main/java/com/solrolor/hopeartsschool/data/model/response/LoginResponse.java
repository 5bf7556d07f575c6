/*
 * mer_emp is a list, so one member can hold several employee records, each naming its merchant and
 * listing its brands. Every field, sex included, arrives as a String.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The sign-in answer: the token the later calls carry, the employee records (with their brands)
 * and the member (the person).
 */
public class LoginResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public TokenInfosBean token_infos;
        public List<MerEmpBean> mer_emp;
        public MemberBean member;

        /**
         * The token comes in two forms: token_key and token_val as a pair, and token on its own.
         */
        public static class TokenInfosBean {
            public String token_key;
            public String token_val;
            public String token;
        }

        /**
         * One employee record of the member. Its id differs from the member's own id in
         * MemberBean.
         */
        public static class MerEmpBean {
            public String id;
            public String merchant_id;
            public String merchant_name;
            public List<BrandBean> brand;

            public static class BrandBean {
                public String id;
                public String name;
            }
        }

        public static class MemberBean {
            public String id;
            public String realname;
            public String nickname;
            public String phone;
            public String sex;
            public String avatar;
        }
    }
}
