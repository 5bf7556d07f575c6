package com.solrolor.hopeartsschool.event;

/**
 * Posted after an approval (refund or class termination) went through, so the approval lists
 * reload.
 */
public class AuditEvent {
}
