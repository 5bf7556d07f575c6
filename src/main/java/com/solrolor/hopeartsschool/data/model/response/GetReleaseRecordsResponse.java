package com.solrolor.hopeartsschool.data.model.response;

/**
 * The latest release of the app, for the update check.
 */
public class GetReleaseRecordsResponse extends BaseResponse {
    public Apk result;

    public static class Apk {
        public int version_code;
        public String version;
        public String is_must;
        public String download_link;
        public String content;
    }
}
