/*
 * Request parameters for a switch operation, filled in by one setData call that writes all four
 * fields.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class AddSwitchParams extends BaseParams {
    String employee_id;//操作人
    /**
     * Holds the caller's list reference as given, so changes the caller makes to that list
     * afterwards show up here.
     */
    List<String> student_id;
    String origin_id;//转出报名id
    String target_id;//目标报名id

    public static class Builder{
        AddSwitchParams params = new AddSwitchParams();
        public Builder setData(String employeeId, List<String> student_id, String origin_id, String target_id) {
            this.params.employee_id = employeeId;
            this.params.student_id = student_id;
            this.params.origin_id = origin_id;
            this.params.target_id = target_id;
            return this;
        }

        /**
         * Returns the builder's single instance rather than a copy.
         */
        public AddSwitchParams build() {
            return params;
        }
    }
}
