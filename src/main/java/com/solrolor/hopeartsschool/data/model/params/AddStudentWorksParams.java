/*
 * Holds the AddStudentWorks fields, two of which are lists, path and file_type. The Builder sets
 * all seven together.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class AddStudentWorksParams extends BaseParams {
    String mode;
    String merchant_id;
    String student_id;
    String teacher_id;
    String content;
    List<String> path;
    List<String> file_type;

    public static class Builder {
        AddStudentWorksParams params = new AddStudentWorksParams();

        public Builder setData(String mode, String merchant_id, String student_id, String teacher_id, String content, List<String> path, List<String> file_type) {
            params.mode = mode;
            params.merchant_id = merchant_id;
            params.student_id = student_id;
            params.teacher_id = teacher_id;
            params.content = content;
            // Both lists are kept by reference, not copied. Nothing here checks that path and
            // file_type have the same length.
            params.path = path;
            params.file_type = file_type;
            return this;
        }

        public AddStudentWorksParams build() {
            return params;
        }
    }
}
