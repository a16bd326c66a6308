package com.garvalio.zhaobiao.bean;

import java.io.Serializable;

public class ResourcesM implements Serializable {

}
