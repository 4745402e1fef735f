/*
 * Stand-in for the Qualcomm SVA library's recognition event (a device library).
 */
package com.qualcomm.qti.sva.session;

public interface IRecognitionEvent {
}
