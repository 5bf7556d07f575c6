/*
 * Holds the server's request paths as compile-time string constants, almost all written as two
 * segments joined by a slash, such as "ArtLogin/login". Because each is a static final String set
 * from a literal, javac copies the value into every class that reads it, so changing a value means
 * recompiling those callers. A constant's name does not always match its second segment: resetPwd
 * holds "ArtLogin/reset" and getTarget holds "ArtClue/getIntention". When tracing a call, search
 * by the value rather than by the field name.
 */
package com.solrolor.hopeartsschool.data.service;

/**
 * Has only static constants and no instance state, so fields are read as ApiMethods.x. The same
 * second segment appears under several first segments: getStudentAttend, getStudents and
 * classStudents all end in "getStudents", and "getLogs" appears under ArtMakeup, ArtClue and
 * ArtAdjust. Only the first segment tells these apart. The field named getClass does not clash
 * with Object.getClass(), because Java keeps field and method names apart. ApiMethods.getClass
 * reads the string, while a call with parentheses still calls the method.
 */
public class ApiMethods {

    /**
     * 登录
     */
    public static final String login = "ArtLogin/login";

    /**
     * 获取验证码
     */
    public static final String getVerifyCode = "ArtLogin/getVerifyCode";

    /**
     * 验证验证码
     */
    public static final String checkCode = "ArtLogin/checkCode";

    /**
     * 设置密码
     */
    public static final String resetPwd = "ArtLogin/reset";

    /**
     * Unlike every other constant here, this value and the next are a single segment with no
     * slash, and each value is spelled the same as its own field name.
     */
    public static final String privacyAgreement = "privacyAgreement";
    /**
     * Any code that expects the two-segment form shared by the other constants gets a value with
     * no slash here.
     */
    public static final String serviceAgreement = "serviceAgreement";

    /**
     * 首页菜单
     */
    public static final String homePageMenu = "ArtMenu/menus";

    /**
     * 未读消息
     */
    public static final String getUnreadTotal = "ArtMsg/getUnreadTotal";

    /**
     * 系统消息列表
     */
    public static final String getSystemMessage = "ArtMsg/getList";

    /**
     * 切换班级
     */
    public static final String classFilter = "ArtClue/classScreen";

    /**
     * 签到表日期
     */
    public static final String getScheduleDate = "ArtAttend/getScheduleDate";

    /**
     * 签到表
     */
    public static final String getSchedule = "ArtAttend/getSchedule";

    /**
     * 签到表学生列表
     */
    public static final String getStudentAttend = "ArtAttend/getStudents";

    /**
     * 同步签到(json)
     */
    public static final String syncAttend = "ArtAttend/updateAttendanceRecord";

    /**
     * 修改签到(多图)
     */
    public static final String editAttend = "ArtAttend/edit";

    /**
     * 确认学生消课
     */
    public static final String confirmStudentClock = "ArtAttend/ConfirmStudentClock";

    /**
     * 漏签列表
     */
    public static final String missedList = "ArtMakeup/getList";

    /**
     * 补课匹配学生匹配标签列表
     */
    public static final String getStudentFilter = "ArtMakeup/studentScreen";

    /**
     * 匹配学员
     */
    public static final String getStudents = "ArtHomework/getStudents";

    /**
     * 匹配班级
     */
    public static final String getClass = "ArtClue/getClasses";

    /**
     * 补课匹配课程
     */
    public static final String getCourse = "ArtClue/getCourse";

    /**
     * 补课匹配专业
     */
    public static final String getClassification = "ArtClue/getClassification";

    /**
     * 补课匹配签到表
     */
    public static final String getSchool = "ArtClue/getSchool";

    /**
     * 提交补课
     */
    public static final String addMakeUp = "ArtMakeup/add";

    /**
     * 补课历史
     */
    public static final String makeUpHistory = "ArtMakeup/getLogs";

    /**
     * 搜索前获取标签筛选项
     */
    public static final String searchCondition = "ArtClue/getClueScreen";

    /**
     * 线索列表
     */
    public static final String resourceList = "ArtClue/getList";

    /**
     * 线索详情
     */
    public static final String clueDetail = "ArtClue/getDetail";

    /**
     * 新增线索
     */
    public static final String addClue = "ArtClue/add";

    /**
     * 渠道
     */
    public static final String getChannel = "ArtClue/getChannel";

    /**
     * 其他关系
     */
    public static final String getRelation = "ArtClue/getRelation";

    /**
     * 获取所在地区
     */
    public static final String getArea = "ArtClue/getArea";

    /**
     * 目标类型
     */
    public static final String getTarget = "ArtClue/getIntention";

    /**
     * 试听课类型
     */
    public static final String getAuditionLesson = "ArtClue/getLesson";

    /**
     * 校区
     */
    public static final String getCampus = "ArtClue/getCampus";

    /**
     * 试听课年级
     */
    public static final String getGrades = "ArtClue/getGrades";

    /**
     * 试听课班级
     */
    public static final String getAuditionClass = "ArtClue/getClass";

    /**
     * 提交修改线索
     */
    public static final String editClue = "ArtClue/edit";

    /**
     * 获取最新回访对象和工单
     */
    public static final String getLatestLesson = "ArtClue/getLatestLesson";

    /**
     * 保存默认回访
     */
    public static final String saveDefaultContact = "ArtClue/saveDefaultContact";

    /**
     * 提交沟通记录
     */
    public static final String addRecord = "ArtClue/addRecord";

    /**
     * 跟进记录
     */
    public static final String getContactRecord = "ArtClue/getLogs";

    /**
     * 资源管理
     */
    public static final String resourceManage = "ArtClue/resource";

    /**
     * 获取 token
     */
    public static final String getRongToken = "ArtIm/getToken";

    /**
     * 获取组织架构 (通讯录)
     */
    public static final String getOrganization = "ArtIm/getOrganizationalStructure";

    /**
     * 获取群聊列表 (群组)
     */
    public static final String getGroupList = "ArtIm/getGroupList";

    /**
     * 获取我的通讯录
     */
    public static final String getMyAcquaintances = "ArtIm/getMyAcquaintances";

    /**
     * 新增通讯录
     */
    public static final String addMyAcquaintances = "ArtIm/addMyAcquaintances";

    /**
     * 编辑通讯录
     */
    public static final String editMyAcquaintances = "ArtIm/editMyAcquaintances";

    /**
     * 查询群成员
     */
    public static final String queryGroupUser = "ArtIm/queryGroupUser";

    /**
     * 同步群组
     */
    public static final String synGroupUser = "ArtIm/synGroupUser";

    /**
     * 修改个人信息
     */
    public static final String modifyUserInfo = "ArtProfile/edit";

    /**
     * 修改手机号
     */
    public static final String modifyPhone = "ArtProfile/editPhone";

    /**
     * 学员列表
     */
    public static final String getStudentList = "ArtStudent/getList";

    /**
     * 跟进记录 （学员详情）
     */
    public static final String getReleaseRecords = "ArtReleaseRecords/getReleaseRecords";

    /**
     * 在读学员搜索标签筛选
     */
    public static final String studentCondition = "ArtStudent/studentScreen";

    /**
     * 军训营在读分院
     */
    public static final String getAcademic = "ArtBi/getAcademic";

    /**
     * 获取招生计划、报名人数、在读人数、缴费金额、退费率、毁约率
     */
    public static final String getHealthIndex = "ArtBi/getHealthIndex";

    /**
     * 经营日报
     */
    public static final String getOperationDaily = "ArtBi/getOperationDaily";

    /**
     * 收入汇总列表
     */
    public static final String getRevenueList = "ArtBi/getRevenueList";

    /**
     * 班级消耗列表
     */
    public static final String getClassConsumptionList = "ArtBi/getClassConsumptionList";

    /**
     * 成功缴费时间分布列表
     */
    public static final String getEnrolmentTimeList = "ArtBi/getEnrolmentTimeList";

    /**
     * 班级学员数列表
     */
    public static final String classStudentNumList = "ArtBi/classStudentNumList";

    /**
     * 考勤人次列表
     */
    public static final String examinationNumList = "ArtBi/examinationNumList";


    /**
     * 获取员工权限校区信息
     */
    public static final String getEmpDataAuthCampus = "ArtBi/getEmpDataAuthCampus";
    /**
     * 编辑备注
     */
    public static final String addNote = "ArtStudent/addNote";
    /**
     * 编辑内勤备注
     */
    public static final String addQuzyNote = "ArtStudent/addQzyNote";
    /**
     * 班级学员
     */
    public static final String classStudents = "ArtAdjust/getStudents";
    /**
     * 是否可以调课
     */
    public static final String isCanSwitch = "ArtAdjust/isUsable";
    /**
     * 申请调课
     */
    public static final String addSwitch = "ArtAdjust/add";
    /**
     * 取消申请
     */
    public static final String cancelSwitch = "ArtAdjust/cancel";
    /**
     * 调课记录
     */
    public static final String courseRecord = "ArtAdjust/getLogs";
    /**
     * 审批人列表
     */
    public static final String getApproval = "ArtApproval/getApproval";
    /**
     * 获取转校审批详情
     */
    public static final String getApprovalDetails = "ArtApproval/getApprovalDetails";
    /**
     * 获取转校课程审批详情
     */
    public static final String approvalCourseDetails = "ArtApproval/approvalCourseDetails";
    /**
     * 转校审批修改
     */
    public static final String editApproval = "ArtApproval/editApproval";
    /**
     * 转校审批记录
     */
    public static final String getApprovalRecord = "ArtApproval/getApprovalRecord";
    /**
     * 转校转入校区列表接口
     */
    public static final String getTransferToSchoolList = "ArtApproval/getTransferToSchoolList";
    /**
     * 退费列表
     */
    public static final String refundList = "ArtApproval/refundList";
    /**
     * 退费详情
     */
    public static final String refundDetails = "ArtApproval/refundDetails";
    /**
     * 退课详情
     */
    public static final String refundCourseDetails = "ArtApproval/refundCourseDetails";
    /**
     * 修改退款审批
     */
    public static final String editRefund = "ArtApproval/editRefund";
    /**
     * 云对讲申请状态
     */
    public static final String getApplyState = "ArtCall/getApplyState";
    /**
     * 呼出
     */
    public static final String dialout = "ArtCall/dialout";
    /**
     * 市场战报统计
     */
    public static final String getMarketBriefing = "ArtBi/getMarketBriefing";
    /**
     * 市场战报战队人员
     */
    public static final String getMarketBriefingTeamEmp = "ArtBi/getMarketBriefingTeamEmp";
    /**
     * 市场战报有效通话量
     */
    public static final String getMarketBriefingEffectiveCallVolume = "ArtBi/getMarketBriefingEffectiveCallVolume";
    /**
     * 市场战报派发数量
     */
    public static final String getMarketBriefingDispatchQuantity = "ArtBi/getMarketBriefingDispatchQuantity";
    /**
     * 市场战报量
     */
    public static final String getMarketBriefingVolume = "ArtBi/getMarketBriefingVolume";

    /**
     * 添加作品
     */
    public static final String addStudentWorks = "ArtStudentWorks/addStudentWorks";
    /**
     * 作品列表
     */
    public static final String getWorksList = "ArtStudentWorks/getStudentWorksList";
    /**
     * 编辑作品
     */
    public static final String editStudentWorks = "ArtStudentWorks/editStudentWorks";

    /**
     * 添加作品评语
     */
    public static final String addComment = "ArtStudentWorks/addComment";

    /**
     * 作业列表
     */
    public static final String getHomeworks = "ArtHomework/getHomeworks";
    /**
     * 新增作业
     */
    public static final String saveHomework = "ArtHomework/saveHomework";
    /**
     * 删除作业
     */
    public static final String delHomework = "ArtHomework/delHomework";
    /**
     * 编辑作业
     */
    public static final String editHomework = "ArtHomework/editHomework";
    /**
     * 作业详情
     */
    public static final String getHomework = "ArtHomework/getHomework";
    /**
     * 获取作业答案
     */
    public static final String getAnswerDetail  = "ArtHomework/getAnswerDetail";
    /**
     * 作业拍照待答列表
     */
    public static final String getHomeWorkStudentList = "ArtHomework/getStudentList";
    /**
     * 作业拍照待答学生的商品列表
     */
    public static final String getGoodsWorkList = "ArtHomework/getGoodsList";
    /**
     * 作业答题校验
     */
    public static final String updateAnswer = "ArtHomework/updateAnswer";
    /**
     * 作业拍照待答赛选条件索引
     */
    public static final String getHomeworkSaiXuanGoodsList = "ArtHomework/getHomeworkGoodsList";


    /**
     * 所在回访状态
     */
    public static final String getCallStatus = "ArtClue/getCallStatus";
}
