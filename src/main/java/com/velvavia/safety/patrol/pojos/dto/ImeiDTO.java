/*
 * Carries a device IMEI and its modification time, with plain getters and setters and a toString
 * for logging.
 */
package com.velvavia.safety.patrol.pojos.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class ImeiDTO {
    @ApiModelProperty(value = "设备imei")
    private String imei;
    @ApiModelProperty(value = "修改时间")
    private Date upDate;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Date getUpDate() {
        return upDate;
    }

    /**
     * Keeps the caller's Date reference as given, so mutating that Date later also changes this
     * object's value.
     */
    public void setUpDate(Date upDate) {
        this.upDate = upDate;
    }

    @Override
    public String toString() {
        return "ImeiDTO{" + "imei='" + imei + '\'' + ", upDate=" + upDate + '}';
    }
}
