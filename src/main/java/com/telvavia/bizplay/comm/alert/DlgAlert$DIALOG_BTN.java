package com.telvavia.bizplay.comm.alert;

/**
 * Identifies which of the two dialog buttons was pressed.
 */
public enum DlgAlert$DIALOG_BTN {
	LEFT_BTN,
	RIGHT_BTN
}
