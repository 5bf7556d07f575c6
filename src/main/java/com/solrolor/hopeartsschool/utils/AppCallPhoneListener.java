/*
 * Tracks one phone call per CallPhonePojo set from outside. Ringing records the incoming number,
 * and going off-hook stamps the start time and marks the call active. The return to idle computes
 * the duration, hands the pojo to the CallPhoneListener and drops it. The pojo has to be set
 * before the call begins, and state changes that arrive while no pojo is set are ignored.
 */
package com.solrolor.hopeartsschool.utils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.www.lib.tools.UTime;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * APP监听电话
 */

public class AppCallPhoneListener extends PhoneStateListener {
    /**
     * Current call record. It is null between calls and cleared after each finished call, so every
     * new call needs a fresh pojo through setCallPhonePojo.
     */
    private CallPhonePojo callPhonePojo = null;
    CallPhoneListener callPhoneListener;

    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        this.callPhonePojo = callPhonePojo;
    }

    public AppCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                //结束通话 挂电话
                if (callPhonePojo != null && callPhonePojo.isCall()) {
                    callPhonePojo.setCall(false);
                    ULog.i("结束通话");
                    // Duration is the milliseconds since off-hook; for example, off-hook at 1000
                    // and idle at 6000 gives 5000.
                    callPhonePojo.setCallTime(UTime.currentTimeMillis() - callPhonePojo.getFirstTime());
                    if (callPhoneListener != null) {
                        callPhoneListener.callFinish(callPhonePojo);
                    }
                    callPhonePojo = null;
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //通话开始
                if (callPhonePojo != null) {
                    callPhonePojo.setFirstTime(UTime.currentTimeMillis())
                            .setCall(true);
                    ULog.i("通话开始");
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                //电话响铃
                if (callPhonePojo != null) {
                    callPhonePojo.setCallIn(true)
                            .setCallInNumber(incomingNumber);
                }
                break;
        }
    }

    /**
     * Callback given in the constructor; in this class only callFinish is invoked on it.
     */
    public interface CallPhoneListener {
        void setCallPhonePojo(CallPhonePojo callPhonePojo);

        void callFinish(CallPhonePojo callPhonePojo);
    }
}
