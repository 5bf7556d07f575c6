/*
 * Carries the request fields for AddClue: its own fourteen fields plus the brand_id set by
 * BaseParams. The Builder fills all fourteen in one setData call, and build hands back that same
 * instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddClueParams extends BaseParams {
    String employee_id;
    String student_name;
    String school_id;
    String sex;
    String birthday;
    String parent;
    String channel;
    String province_id;
    String city_id;
    String district_id;
    String community_id;
    String address;
    String grade_id;
    String class_id;

    public static class Builder {
        /**
         * The params object is made when the Builder is made, so BaseParams reads the current
         * brand at new Builder() and not at build(). A brand switched in between is not picked up.
         */
        AddClueParams params = new AddClueParams();

        /**
         * Arguments are taken in field order and stored as given. A null argument leaves its field
         * null.
         */
        public Builder setData(String employee_id, String student_name, String school_id, String sex, String birthday, String parent, String channel, String province_id, String city_id, String district_id, String community_id, String address, String grade_id, String class_id) {
            params.employee_id = employee_id;
            params.student_name = student_name;
            params.school_id = school_id;
            params.sex = sex;
            params.birthday = birthday;
            params.parent = parent;
            params.channel = channel;
            params.province_id = province_id;
            params.city_id = city_id;
            params.district_id = district_id;
            params.community_id = community_id;
            params.address = address;
            params.grade_id = grade_id;
            params.class_id = class_id;
            return this;
        }

        public AddClueParams build() {
            return params;
        }
    }
}
