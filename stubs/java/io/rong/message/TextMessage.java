// Stand-in for RongCloud IM's io.rong.message.TextMessage (the vendor SDK is not available here):
// the text content of a message kept by the local IM ("RC:TxtMsg"), with the sender's info it carries.
package io.rong.message;

import io.rong.imlib.model.UserInfo;

public class TextMessage {
    private final String content;
    private UserInfo userInfo;

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return content;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
