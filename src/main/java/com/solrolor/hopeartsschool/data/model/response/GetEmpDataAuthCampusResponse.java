/*
 * Response model for campuses in an employee's data scope: result holds a list of campuses, and
 * each campus may list branch campuses in son. Campus and BranchCampus implement Serializable, and
 * Campus is typed as a filter item for BiDataFilterAdapter.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDataFilterAdapter;

import java.io.Serializable;
import java.util.List;

public class GetEmpDataAuthCampusResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<Campus> data;

        public static class Campus implements BiDataFilterAdapter.ICrmFilter, Serializable {

            public String id;
            public String name;
            public String pid;
            public String department_name;
            /**
             * Nested branch campuses, each carrying its own id, pid and department name.
             */
            public List<BranchCampus> son;
            private boolean check;

            @Override
            public String getId() {
                return null;
            }

            @Override
            public String getName() {
                return null;
            }

            @Override
            public boolean isCheck() {
                return false;
            }

            @Override
            public void setCheck(boolean check) {

            }

            public static class BranchCampus implements Serializable {

                public String id;
                public String department_name;
                public String pid;
                /**
                 * A public flag separate from Campus's private check field.
                 */
                public boolean checked;
            }
        }

    }
}
