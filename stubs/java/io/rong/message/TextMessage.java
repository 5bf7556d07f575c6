// Stand-in for RongCloud IM's io.rong.message.TextMessage (the vendor SDK is not available here):
// the text content of a message kept by the local IM ("RC:TxtMsg").
package io.rong.message;

public class TextMessage {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return content;
    }
}
