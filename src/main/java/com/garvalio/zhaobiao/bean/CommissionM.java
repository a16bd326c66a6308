/*
 * Empty serializable type; it declares no fields, methods or state.
 */
package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

public class CommissionM implements Serializable {

}
