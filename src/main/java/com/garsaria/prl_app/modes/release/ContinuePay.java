package com.garsaria.prl_app.modes.release;

import com.garsaria.prl_app.utils.PayReqDev;

/**
 * WeChat pay order fields for paying an unpaid publication: the same fields as PayReqDev.
 */
public class ContinuePay extends PayReqDev {
}
