/*
 * Stand-in for Chartboost's error model: the impression error type the delegate is handed.
 */
package com.chartboost.sdk.Model;

public final class CBError {

	private CBError() {
	}

	/**
	 * Empty here; Chartboost's has constants.
	 */
	public enum CBImpressionError {
	}
}
