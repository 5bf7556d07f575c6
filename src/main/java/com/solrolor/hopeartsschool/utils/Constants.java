/*
 * Holds shared constant values: push type codes and the keys they travel under, page sizes,
 * request and result codes, work category strings, bundle keys and profile edit types. Senders and
 * receivers compare against these same values, so changing one changes both sides together.
 */
package com.solrolor.hopeartsschool.utils;

/**
 * 常量
 */
public class Constants {
    /**
     * Boxed Integer, so comparing with == against another Integer can fail outside the small
     * cached range (99999 is outside it); compare with equals or unbox first.
     */
    public static final Integer DEFAULT_PAGE_SIZE = 7;
    public static final Integer MAX_PAGE_SIZE = 99999;
    /**
     * Key whose value is one of the PUSH_* codes below; the codes are strings and are matched as
     * text, not as numbers.
     */
    public static final String PUSH_TYPE = "push_type";
    public static final String PUSH_KECHENG = "1";//课程提醒
    public static final String PUSH_KAOQING = "2";//考勤提醒
    public static final String PUSH_PINGJIA = "3";//评论提醒
    public static final String PUSH_ZUOYEXIANGGUAN = "4";//作业提醒
    public static final String PUSH_DIANPINGXIANGGUAN = "5";//点评提醒
    /**
     * The codes skip "6", so a received "6" matches none of these constants.
     */
    public static final String PUSH_YUJING = "7";//预警提醒
    public static final String PUSH_OPERATION_DAILY = "8";//运营自动化每日提醒
    public static final String DEFAULT_AVATAR = "http://file.school.example/imlogo.png";
    /**
     * Separate key from PUSH_TYPE; it holds a status value for the push, not its type.
     */
    public static final String PUSH_TYPE_STATUS = "push_type_status";

    /**
     * Key for the homework id carried alongside a homework-related push.
     */
    public static final String PUSH_HOMEWORK_ID = "homework_id";

    /**
     * Request codes must differ from each other so a returned result can be told apart. The values
     * 10 to 15 are unused, and the FILTER_* entries share the numbers 19 to 23 with ResultCode.
     */
    public static class RequestCode {
        public static final int SELECT_CITY = 1;
        public static final int SELECT_SCHOOL = 2;
        public static final int SEARCH = 3;
        public static final int FILTER = 4;
        public static final int EDIT_RESOURCE = 5;
        public static final int AUDITION_LESSON = 6;//试听课
        public static final int STUDENT_ATTEND = 7;//课程考勤
        public static final int MAKE_UP_LESSON = 8;//补课
        public static final int DATE_SELECT = 9;//日期筛选
        public static final int SWITCH_CLASS = 16;//调班
        public static final int MODIFY_USER_INFO = 17;//修改用户信息
        public static final int FILTER_NOCHANGEDATA = 18;//标记不改变数据类型

        /**
         * These five filter codes have the same numbers as their ResultCode twins, so one value
         * can be checked against either class.
         */
        public static final int FILTER_CAMPUS = 19;
        public static final int FILTER_SUBJECT = 20;
        public static final int FILTER_TYPE = 21;
        public static final int FILTER_GRADE = 22;
        public static final int FILTER_BRANCH = 23;
    }

    /**
     * Each result code equals the request code of the same name, from campus 19 through branch 23;
     * adding a filter means adding it to both classes with the same number.
     */
    public static class ResultCode {
        public static final int FILTER_CAMPUS = 19;
        public static final int FILTER_SUBJECT = 20;
        public static final int FILTER_TYPE = 21;
        public static final int FILTER_GRADE = 22;
        public static final int FILTER_BRANCH = 23;
    }

    /**
     * Category identifiers are matched as exact strings, so the mixed spellings must be kept as
     * they are.
     */
    public static class WorkCategory {
        public static final String ATTENDANCE = "attendance";//考勤
        public static final String SWITCH_LESSON = "switch_lesson";//调班
        public static final String MEND_LESSON = "makeup_missedlesson";//补课
        public static final String LESSON_LIST = "lessonlist";//课程
        /**
         * These three fields have lowercase names but are ordinary constants like the rest.
         */
        public static final String entry_suspend_classes = "entry_suspend_classes";//休学退学
        public static final String enter_transfer_school = "enter_transfer_school";//转校
        public static final String enter_return_premium = "enter_return_premium";//退款
        public static final String HOMEWORK = "homework";//作业
        public static final String ENTRY_THREAD = "entry_thread";//帖子列表
        public static final String MY_THREAD = "my_thread";//我的帖子
        public static final String MY_STUDENTS = "my_students";//我的学生
    }


    /**
     * Keys for extras passed between screens. Every string here is distinct, which keeps two
     * extras from overwriting each other in one bundle; a new key must not reuse an existing
     * string.
     */
    public static class BundleKey {
        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String ADDRESS = "address";
        public static final String KEY = "key";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String START_DATE = "start_date";
        public static final String DATE = "date";
        public static final String FILTER_LEADER = "filter_leader";
        public static final String FILTER_CHANNEL = "filter_channel";
        public static final String FILTER_RESOURCE = "filter_resource";
        public static final String FILTER_STATUS = "filter_status";
        public static final String FILTER_TRY = "filter_try";
        public static final String LESSON_ID = "lesson_id";
        public static final String STATUS_ID = "status_id";
        public static final String COURSE_TYPE = "course_type";
        public static final String REMARK = "remark";
        public static final String CLASS_ID = "class_id";
        public static final String CATEGORY_ID = "category_id";
        public static final String WORK_ID = "work_id";
        public static final String CONTENT = "content";
        public static final String GROUP = "group";
        public static final String BIRTHDAY_NAME = "birthday_name";
        public static final String BIRTHDAY_ID = "birthday_id";
        public static final String NAME = "name";
        public static final String PHONE = "phone";
        public static final String GOODS_ID = "goods_id";
        public static final String RESULT = "result";
        public static final String CODE = "code";
        public static final String FRIEND_AVATAR = "friend_avatar";
        public static final String FRIEND = "friend";
        public static final String FRIEND_NAME = "friend_name";
        /**
         * Unlike the snake_case values around it, this value is upper case, and EDIT_TYPE uses
         * camelCase. Readers must use the exact string.
         */
        public static final String ANSWID = "ANSWID";
        public static final String PARENT_BEAN = "parent_bean";
        public static final String DATA_BEAN = "data_bean";
        public static final String FRIEND_ID = "friend_id";
        public static final String DATE_STATUS = "date_status";
        public static final String COUNT = "count";
        public static final String GRADE_ID = "grade_id";
        public static final String CAMPUS_ID = "campus_id";
        public static final String CATEGORY_1_ID = "category_1_id";
        public static final String CATEGORY_2_ID = "category_2_id";
        public static final String CITY_ID="city_id";
        public static final String STUDENT_NAME="student_name";
        public static final String TITLE="title";

        public static final String POSITION = "position";
        public static final String BRANCH_ID = "branch_id";
        public static final String CONVERSATION_RECORD = "conversation_record";

        public static final String EDIT_TYPE = "editType";
        public static final String INPUT_HISTORY="input_history";

        public static final String SELECTED_SCHOOL="selected_school";

        public static final String INDEX ="index";
        public static final String SEARCH_RESULT="search_result";

    }

    /**
     * Ints 1 to 4 select which profile field is being edited. The SEX_* values are strings, so
     * they cannot be confused with the int edit types.
     */
    public static class EditType {
        public static final int REAL_NAME = 1;
        public static final int NICK_NAME = 2;
        public static final int USER_SEX = 3;
        public static final int AVATAR = 4;
        public static final String SEX_BOY = "1";
        public static final String SEX_GIRL = "2";
        public static final String SEX_NULL = "3";

    }

}
