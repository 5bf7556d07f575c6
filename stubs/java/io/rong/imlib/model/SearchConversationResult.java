// Stand-in for RongCloud IM's io.rong.imlib.model.SearchConversationResult (the vendor SDK is not
// available here): a conversation whose text messages match a search, with the number of matches.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs a conversation with its match count and parcels both, nesting the conversation as a
 * Parcelable read back with Conversation's class loader.
 */
public class SearchConversationResult implements Parcelable {
    private final Conversation conversation;
    private final int matchCount;

    public SearchConversationResult(Conversation conversation, int matchCount) {
        this.conversation = conversation;
        this.matchCount = matchCount;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public int getMatchCount() {
        return matchCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(conversation, flags);
        dest.writeInt(matchCount);
    }

    public static final Creator<SearchConversationResult> CREATOR = new Creator<SearchConversationResult>() {
        @Override
        public SearchConversationResult createFromParcel(Parcel in) {
            Conversation c = in.readParcelable(Conversation.class.getClassLoader());
            return new SearchConversationResult(c, in.readInt());
        }

        @Override
        public SearchConversationResult[] newArray(int size) {
            return new SearchConversationResult[size];
        }
    };
}
