/*
 * Wraps a single device point number, which bean validation requires.
 */
package com.velvavia.safety.patrol.pojos.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

public class NoDTO {
    @NotEmpty(message = "请上传设备编号no")
    @ApiModelProperty("设备点位编号no")
    private String no;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Override
    public String toString() {
        return "NoDTO{" + "no='" + no + '\'' + '}';
    }
}
