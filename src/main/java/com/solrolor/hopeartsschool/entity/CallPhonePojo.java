/*
 * A mutable record of one call, filled in step by step through chained setters. Each setter
 * returns the same object, so a record can be built as new
 * CallPhonePojo().setTask(...).setCallNumberTo(...) in one expression. All String fields start as
 * null, the two flags as false and both times as 0 until they are set. The class only stores
 * values and checks none of them.
 */
package com.solrolor.hopeartsschool.entity;

/**
 * One phone call the app starts (to a student or a clue) as the phone-state listener follows it:
 * who is called, when it went off hook and how long it lasted, and whether a call came in instead.
 */
public class CallPhonePojo {
    private String task;
    private String callIdTo;
    private String callNameTo;
    private String callNumberTo;
    private String callType;
    private String callInNumber;
    /**
     * The two flags are independent booleans. The class itself does not stop both from being true
     * at once; whoever updates the record has to keep them consistent.
     */
    private boolean call;
    private boolean callIn;
    /**
     * Defaults to 0 until set. Any code that computes a duration from it must treat 0 as not yet
     * known.
     */
    private long firstTime;
    private long callTime;

    public String getTask() {
        return task;
    }

    /**
     * Returning this is what allows the chained style. It also means the same object is changed in
     * place, not copied.
     */
    public CallPhonePojo setTask(String task) {
        this.task = task;
        return this;
    }

    public String getCallIdTo() {
        return callIdTo;
    }

    public CallPhonePojo setCallIdTo(String callIdTo) {
        this.callIdTo = callIdTo;
        return this;
    }

    public String getCallNameTo() {
        return callNameTo;
    }

    public CallPhonePojo setCallNameTo(String callNameTo) {
        this.callNameTo = callNameTo;
        return this;
    }

    public String getCallNumberTo() {
        return callNumberTo;
    }

    public CallPhonePojo setCallNumberTo(String callNumberTo) {
        this.callNumberTo = callNumberTo;
        return this;
    }

    public String getCallType() {
        return callType;
    }

    public CallPhonePojo setCallType(String callType) {
        this.callType = callType;
        return this;
    }

    public String getCallInNumber() {
        return callInNumber;
    }

    public CallPhonePojo setCallInNumber(String callInNumber) {
        this.callInNumber = callInNumber;
        return this;
    }

    public boolean isCall() {
        return call;
    }

    public CallPhonePojo setCall(boolean call) {
        this.call = call;
        return this;
    }

    public boolean isCallIn() {
        return callIn;
    }

    public CallPhonePojo setCallIn(boolean callIn) {
        this.callIn = callIn;
        return this;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public CallPhonePojo setFirstTime(long firstTime) {
        this.firstTime = firstTime;
        return this;
    }

    public long getCallTime() {
        return callTime;
    }

    public CallPhonePojo setCallTime(long callTime) {
        this.callTime = callTime;
        return this;
    }
}
