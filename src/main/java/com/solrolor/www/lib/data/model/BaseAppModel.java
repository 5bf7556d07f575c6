package com.solrolor.www.lib.data.model;

/**
 * One server environment of the app: its name (shown on the debug-mode screen), English name,
 * server domain, web page domain, and the keys of the signed requests. AppDebugModeActivity keeps
 * the chosen one as JSON.
 */
public class BaseAppModel extends SModel {

    private String name;
    private String ename;
    private String domain;
    private String webDomain;
    private String pacKey;
    private String dataType;
    private String safeCode;
    private String pushKey;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getWebDomain() {
        return webDomain;
    }

    public void setWebDomain(String webDomain) {
        this.webDomain = webDomain;
    }

    public String getPacKey() {
        return pacKey;
    }

    public void setPacKey(String pacKey) {
        this.pacKey = pacKey;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public void setSafeCode(String safeCode) {
        this.safeCode = safeCode;
    }

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }
}
