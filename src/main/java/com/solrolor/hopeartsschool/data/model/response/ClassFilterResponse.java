package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.entity.MarkerPojo;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;

import java.util.List;

/**
 * The options of the audition class filter: branches and their campuses (a campus names its
 * branch in pid), subjects in two levels (a second-level one names its parent in pid), course types
 * and grades.
 */
public class ClassFilterResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<BranchBean> branch;
        public List<CampusBean> campus;
        public List<CategoryBean> category;
        public List<MarkerPojo> course_type;
        public List<GradeBean> grade;

        /**
         * An option of the filter, checked or not.
         */
        public static class FilterBean implements CrmFilterAdapter.ICrmFilter {
            public String id;
            public String name;
            private boolean check;

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getId() {
                return id;
            }

            @Override
            public boolean isCheck() {
                return check;
            }

            @Override
            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class BranchBean extends FilterBean {
        }

        public static class CampusBean extends FilterBean {
            public String pid;
        }

        public static class CategoryBean extends FilterBean {
            public String pid;
        }

        public static class GradeBean extends FilterBean {
        }
    }
}
