/*
 * Tracks one phone call through Android call-state changes and reports it when it ends. A caller
 * hands in a CallPhonePojo with setCallPhonePojo. Ringing marks it incoming and stores the number,
 * going off-hook stamps the start time and marks the call active, and returning to idle while
 * active stores the duration and passes the pojo to the CallPhoneListener. The shared pojo field
 * is the only state, and it is cleared after each reported call.
 */
package com.solrolor.hopeartsschool.utils.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.www.lib.tools.UTime;
import com.solrolor.www.lib.tools.log.ULog;

public class AppCallPhoneListener extends PhoneStateListener {

    public AppCallPhoneListener( CallPhoneListener callPhoneListener ) {
        this.callPhoneListener = callPhoneListener;
    }

    public interface CallPhoneListener {
        void callFinish( CallPhonePojo callPhonePojo );

        void setCallPhonePojo( CallPhonePojo callPhonePojo );
    }

    CallPhoneListener callPhoneListener;

    /**
     * Set from outside before a call; while it is null, every state change is ignored. It is
     * cleared after a finished call is reported, so each pojo produces at most one callFinish.
     */
    private CallPhonePojo callPhonePojo = null;

    public void setCallPhonePojo( CallPhonePojo callPhonePojo ) {
        this.callPhonePojo = callPhonePojo;
    }

    @Override
    public void onCallStateChanged( int state , String incomingNumber ) {
        super.onCallStateChanged( state , incomingNumber );
        switch( state ) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 挂机或无信号状态
                if ( callPhonePojo != null && callPhonePojo.isCall() ) {
                    callPhonePojo.setCall( false );
                    //结束通话，通知监听者
                    ULog.i( "结束通话" );
                    // 通话时长
                    callPhonePojo.setCallTime( UTime.currentTimeMillis() - callPhonePojo.getFirstTime() );
                    if (callPhoneListener != null) {
                        callPhoneListener.callFinish( callPhonePojo );
                    }
                    callPhonePojo = null;
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // 响铃状态
                if ( callPhonePojo != null ) {
                    // This only marks the call as incoming; the start time is taken later, when
                    // the line goes off-hook.
                    callPhonePojo.setCallIn( true ).setCallInNumber( incomingNumber );
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 通话中
                if ( callPhonePojo != null ) {
                    callPhonePojo.setFirstTime( UTime.currentTimeMillis() ).setCall( true );
                    ULog.i( "通话开始" );
                }
                break;
            default:
                break;
        }
    }
}
