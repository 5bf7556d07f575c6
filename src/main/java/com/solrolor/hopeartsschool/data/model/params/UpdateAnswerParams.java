/*
 * Parameters for updating an answer with a comment, a score, and an audio clip held as a url and
 * duration map.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.HashMap;
import java.util.Map;

public class UpdateAnswerParams extends BaseParams {

    private String merchant_id;
    private String platform_id;
    private String answer_id;
    private String comment;
    private String score;
    private String employee_id;
    private Map<String, String> audio;
    public static class Builder{
        UpdateAnswerParams params = new UpdateAnswerParams();

        public Builder(){
            // Allocated per builder so getData can put entries without a null check.
            params.audio = new HashMap<>();
        }

        public Builder getData(String merchant_id,String platform_id,String answer_id,
                               String comment,String score,String employee_id,String audio_url,String audio_duration){
            params.answer_id = answer_id;
            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.comment = comment;
            params.score = score;
            params.employee_id = employee_id;
            // Both keys are always written, even with null values, since HashMap accepts them;
            // calling getData again overwrites url and duration.
            params.audio.put("url", audio_url);
            params.audio.put("duration",audio_duration);

            return this;
        }

        public UpdateAnswerParams build(){
            return params;
        }
    }
}
