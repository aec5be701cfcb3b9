package com.telvavia.bizplay.model.receipt.detail.usage.r002;

public class RCPT_USER_REC {
}
