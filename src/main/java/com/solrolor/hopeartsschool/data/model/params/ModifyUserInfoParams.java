/*
 * Collects optional profile edits for one employee: avatar, real name, nickname and sex, each set
 * by its own chained Builder method.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ModifyUserInfoParams extends BaseParams {
    String employee_id;
    String avatar;
    String realname;
    String nickname;
    String sex;

    public static class Builder {
        /**
         * Fields not set through the builder stay null; repeated calls to the same setter keep
         * only the last value, and build returns this instance rather than a copy.
         */
        ModifyUserInfoParams params = new ModifyUserInfoParams();

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public Builder realname(String realname) {
            params.realname = realname;
            return this;
        }

        public Builder nickname(String nickname) {
            params.nickname = nickname;
            return this;
        }

        public Builder sex(String sex) {
            params.sex = sex;
            return this;
        }


        public ModifyUserInfoParams build() {
            return params;
        }
    }
}
