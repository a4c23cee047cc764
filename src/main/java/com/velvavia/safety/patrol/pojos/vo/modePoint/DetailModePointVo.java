package com.velvavia.safety.patrol.pojos.vo.modePoint;

/**
 * 未使用的 mapper 方法的返回类型
 */
public class DetailModePointVo {
}
