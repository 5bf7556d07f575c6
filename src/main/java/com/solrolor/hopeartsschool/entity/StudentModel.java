/*
 * A mutable row that mixes public fields with accessors. student_id, clue_id, student_name,
 * status, is_audition and character can be read or written directly as well as through their
 * methods. The status and flag fields are Strings, so checks on them compare text; a null status
 * simply matches no value. The list code sets fields through the setters one at a time. isChecked
 * is a plain public field with no accessor.
 */
package com.solrolor.hopeartsschool.entity;

/**
 * One student row of the attendance and homework student lists, built from the sign-in sheet's
 * students; status "2" marks the row picked for an action, isChecked its selection.
 */
public class StudentModel {
    /**
     * Public and also set through setStudent_id, so both ways change the same value.
     */
    public String student_id;
    public String clue_id;
    public String student_name;
    /**
     * Compared as text. The row counts as picked only while this holds "2", and it is null until
     * set.
     */
    public String status;
    public String is_clock;
    public String is_confirm;
    public String is_audition;
    public String character;
    /**
     * The fields from here on are private and reached only through the methods below.
     */
    private String avatar;
    private String merchant_id;
    private String phone_num;
    private String studenet_work_status;
    private String is_usable;
    private String beiZhu;
    private String type;
    /**
     * A boolean that is separate from phone_num. setPhone sets only this flag and never touches
     * the number.
     */
    private boolean phone;
    /**
     * Starts false for every new row; the list flips it directly when a row is selected.
     */
    public boolean isChecked;

    public String getAvatar() {
        return avatar;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getStudenet_work_status() {
        return studenet_work_status;
    }

    public String getIs_usable() {
        return is_usable;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getIs_audition() {
        return is_audition;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setClue_id(String clue_id) {
        this.clue_id = clue_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setStudenet_work_status(String studenet_work_status) {
        this.studenet_work_status = studenet_work_status;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }
}
