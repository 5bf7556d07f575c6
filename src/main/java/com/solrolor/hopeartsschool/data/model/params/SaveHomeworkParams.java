/*
 * Assembles a homework submission: merchant, platform, employee, lesson and goods ids, name,
 * content, deadline, target students, attached files, and optional audio and video with durations.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class SaveHomeworkParams extends BaseParams {
    String merchant_id;
    String platform_id;
    String employee_id;
    String lesson_id;
    String goods_id;
    String homework_name;
    String content;
    String deadline;
    List<String> student_id;
    List<String> file;
    String audio_url;
    String audio_duration;
    String video_url;
    String video_duration;

    public static class Builder{
        SaveHomeworkParams params = new SaveHomeworkParams();

        /**
         * All fourteen values arrive positionally, so swapping two adjacent String arguments
         * compiles but fills the wrong fields; durations are passed as strings, not numbers.
         */
        public Builder setData(String merchant_id, String platform_id, String employee_id, String lesson_id,String goods_id,
                               String homework_name, String content, String deadline, List<String> student_id,List<String> img,
                               String audio_url,String audio_duration,String video_url ,String video_duration){
            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.employee_id = employee_id;
            params.lesson_id = lesson_id;
            params.goods_id = goods_id;
            params.homework_name = homework_name;
            params.content = content;
            params.deadline = deadline;
            params.audio_url = audio_url;
            params.audio_duration = audio_duration;
            params.video_url = video_url;
            params.video_duration = video_duration;
            params.student_id = student_id;
            // The img argument fills the file field; both lists keep the caller's references, so
            // later edits to those lists change these params.
            params.file = img;
            return this;
        }

        public SaveHomeworkParams build(){
            return params;
        }
    }
}
