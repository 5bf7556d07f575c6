// Stand-in for RongCloud IM's io.rong.imkit.manager.IUnReadMessageObserver (the vendor SDK is not
// available here): told the total unread count of the watched conversation types when it changes.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
